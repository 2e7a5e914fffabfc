/*
 * Shows the home screen, and on first use a disclaimer dialog that blocks it. onCreate reads a
 * boolean from the "AppPrefs" preferences and shows the dialog while it is false. The accept
 * button's listener gets those same preferences and this fragment. onCreateView inflates the
 * layout, checks that both the image and the text view exist, builds the binding and binds the
 * text to the HomeViewModel's LiveData. onDestroyView drops the binding.
 */
package com.example.remotta_sxx.ui.home

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bindings.FragmentTextBinding
import app.control.callbacks.DialogClickListener
import homemodel.DisclaimerAcceptListener
import homemodel.HomeViewModel
import app.resids.IdRes
import app.resids.LayoutRes
import views.ViewLookup

class HomeFragment : Fragment() {

    private var _binding: FragmentTextBinding? = null

    /**
     * This is valid only from onCreateView's assignment until onDestroyView. Reading it outside
     * that window throws NullPointerException.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SharedPreferences üzerinden disclaimer'in kabul edilip edilmediğini al
        val sharedPreferences = requireActivity().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // A missing key counts as not accepted, so the dialog appears whenever nothing has been
        // stored yet.
        val isAccepted = sharedPreferences.getBoolean("disclaimerAccepted", false)

        // Because of setCancelable(false) below, back presses and taps outside cannot close the
        // dialog; the user leaves it through its two buttons, whose effects are set by
        // DisclaimerAcceptListener and DialogClickListener.
        if (!isAccepted) {
            // Kabul edilmemişse AlertDialog ile uyarıyı göster
            val disclaimerDialog = AlertDialog.Builder(requireContext())
                .setTitle("SORUMLULUK REDDİ VE UYARI METNİ")
                .setMessage(Html.fromHtml(
                    "Genel Sorumluluklar:" + "<br><br>"+
                            "Kullanıcı, uygulamanın kullanılacağı ortamda; yangın, sel, su baskını," +
                            " elektrik kaçağı, kısa devre, elektrik çarpması, doğal afetler, insan kaynaklı sabotaj" +
                            " veya benzeri tüm risklere karşı önceden ve periyodik olarak gerekli " +
                            "güvenlik önlemlerini alma, acil durum prosedürlerini oluşturma ve yerel y" +
                            "önetmeliklere uygunluğu sağlama yükümlülüğünü kabul eder. " +
                            "Bu önlemlerin eksikliğinden kaynaklanan tüm sonuçlardan yalnızca kullanıcı sorumludur."+"<br><br>"+

                            "Sorumluluk Kapsamı ve Sınırlamalar:" +"<br><br>"+
                            "Velnor Firması, aşağıdaki (ancak bunlarla sınırlı olmayan) durumlardan kaynaklanan doğrudan," +
                            " dolaylı, özel, arızi, cezai veya sonuçsal zararlardan (veri kaybı, iş kesintisi, finansal kayıp," +
                            " itibar zedelenmesi vb.) kesinlikle sorumlu tutulamaz: " +
                            "Uygulamanın yetkisiz erişim, kötüye kullanım, hatalı yapılandırma veya teknik bilgi eksikliği ile kullanımı, " +
                            "Yazılım/donanım uyumsuzlukları, enerji kesintileri, siber saldırılar " +
                            ", internet bağlantısındaki problemler veya üçüncü taraf sistemlerle entegrasyon hataları," +
                            "Kullanıcının bakım, güncelleme veya güvenlik yamalarını ihmal etmesi," +
                            "Uygulama kaynaklı olmayan fiziksel hasarlar veya üçüncü şahısların müdahaleleri," +
                            "Doğal afetler, savaş, terör eylemleri veya devlet düzenlemeleri gibi mücbir sebepler."+"<br><br>"+

                            "Garanti ve Hizmet Reddi:" +"<br><br>"+
                            "Uygulama, herhangi bir örtülü veya açık garanti (ticari elverişlilik, belirli bir amaca uygunluk vb.)" +
                            " olmaksızın “olduğu gibi” sunulmaktadır. Velnor Firması, hizmetlerin kesintisiz, güvenli veya hatasız olacağını taahhüt etmez."+"<br><br>"+

                            "Tazminat Yükümlülüğü:" +"<br><br>"+
                            "Kullanıcı, uygulama kullanımından doğan ve üçüncü şahıslarca açılacak tüm dava, tazminat talebi" +
                            " veya hukuki yükümlülüklerden Velnor Firması’nı masrafsız olarak korumayı ve tazmin etmeyi kabul eder."+"<br><br>"+

                            "Güncelleme ve Değişiklik Hakkı:" +"<br><br>"+
                            "Velnor Firması, önceden bildirimde bulunmaksızın uygulama fonksiyonlarını, kullanım şartlarını" +
                            " veya bu metni değiştirme hakkını saklı tutar."+"<br><br>"+

                            "Hukuki Uyumluluk ve Yetki:" +"<br><br>"+
                            "Bu metin, Türkiye Cumhuriyeti mevzuatına tabidir. İhtilaflarda Gaziantep Mahkemeleri yetkilidir." +
                            " Metnin herhangi bir maddesi geçersiz sayılsa bile diğer hükümler geçerliliğini korur."+"<br><br>"+

                            "Son Kullanıcı Onayı:" +"<br><br>"+
                            "Uygulamayı indiren, yükleyen veya aktif olarak kullanan her kullanıcı; bu şartları okuduğunu," +
                            " anladığını ve kayıtsız şartsız kabul ettiğini beyan eder. Şartları kabul etmeyenlerin uygulamayı derhal kullanmayı bırakması zorunludur."+"<br><br>"+

                            "İletişim:" +"<br><br>"+
                            "Sorularınız için [bilgi@velnor.example ] adreslerinden bize ulaşabilirsiniz."+"<br><br>"

                ))
                .setPositiveButton("Kabul Ediyorum", DisclaimerAcceptListener(sharedPreferences, this))
                .setNegativeButton("Hayır", DialogClickListener(this, 2))
                .setCancelable(false)
                .create()

            // This runs in onCreate, before onCreateView, so the dialog appears no matter whether
            // the view has been built yet.
            disclaimerDialog.show()
        }

    }
    /**
     * The inflated root is returned only when both required children are found. Otherwise control
     * falls through to the throw at the end.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        // Bind the views of the inflated layout, failing on the first one that is missing
        val view = inflater.inflate(LayoutRes.fragment_home, container, false)
        // missingId always holds the ID being checked, so the exception names the first absent
        // view. If image_main is missing, it stays image_main. If the image exists but text_home
        // does not, it has already been advanced to text_home.
        var missingId = IdRes.image_main
        // The ImageView is only checked for presence. It is not kept and does not go into the
        // binding.
        if ((ViewLookup.findChildView(missingId, view) as ImageView?) != null) {
            missingId = IdRes.text_home
            val textHome = ViewLookup.findChildView(missingId, view) as TextView?
            if (textHome != null) {
                // The cast expects the layout's root to be a ConstraintLayout; any other root type
                // throws ClassCastException here.
                _binding = FragmentTextBinding(view as ConstraintLayout, textHome)
                val root: View = binding.root


                val textView: TextView = binding.textView
                // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
                homeViewModel.text.observe(viewLifecycleOwner) {
                    textView.text = it
                }
                return root
            }
        }
        // This is reached only when a required view is absent. getResourceName turns the numeric
        // ID into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        _binding = null
    }
}
