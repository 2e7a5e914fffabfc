/*
 * Shows a single text view whose content follows the GalleryViewModel's text LiveData.
 * onCreateView inflates the layout, builds the binding by hand and subscribes to the LiveData.
 * onDestroyView clears the binding, so binding may be read only between those two calls.
 */
package com.example.remotta_sxx.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bindings.FragmentTextBinding
import gallerymodel.GalleryViewModel
import app.resids.IdRes
import app.resids.LayoutRes
import views.ViewLookup

class GalleryFragment : Fragment() {

    private var _binding: FragmentTextBinding? = null


    /**
     * Reading this before onCreateView assigns _binding, or after onDestroyView clears it, throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val galleryViewModel =
            ViewModelProvider(this).get(GalleryViewModel::class.java)

        // Bind the views of the inflated layout, failing if the text view is missing
        val view = inflater.inflate(LayoutRes.fragment_gallery, container, false)
        val textGallery = ViewLookup.findChildView(IdRes.text_gallery, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(IdRes.text_gallery)
            )
        _binding = FragmentTextBinding(view as ConstraintLayout, textGallery)
        val root: View = binding.root

        val textView: TextView = binding.textView
        // Observing with viewLifecycleOwner instead of the fragment stops updates once the view is
        // destroyed, so a later value never reaches a released TextView.
        galleryViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
