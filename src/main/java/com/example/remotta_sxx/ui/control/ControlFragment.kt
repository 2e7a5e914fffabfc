/*
 * Shows and edits a weekly schedule of relay outputs on a device reached over HTTP at the address
 * and port stored in shared preferences. onCreate reads the settings. onCreateView builds six rows
 * of checkbox and spinner views, fills their adapters, clears programData and starts background
 * threads that fetch the program, relay status and time through ControlFetchRunnable, with integer
 * type codes. programData is the shared buffer: 42 pages of five 6-byte slots (enabled flag, start
 * hour, start minute, end hour, end minute, output position). applyProgramToViews copies the
 * selected page into the views, and the save menu item copies views back and posts the whole
 * buffer to two endpoints. uiHandler schedules ClockTickRunnable on the main thread and is emptied
 * in onPause and onDestroyView.
 */
package com.example.remotta_sxx.ui.control

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.control.callbacks.ClockTickRunnable
import app.control.callbacks.ControlClickListener
import app.control.callbacks.ControlFetchRunnable
import app.control.callbacks.DialogClickListener
import app.control.callbacks.SendRequestRunnable
import app.control.callbacks.SpinnerItemSelectedListener
import com.example.remotta_sxx.R
import java.io.File
import java.util.Calendar

class ControlFragment : Fragment() {

    lateinit var daySpinner: Spinner
    lateinit var pageSpinner: Spinner
    /**
     * Six rows of views, looked up by generated resource names in onCreateView; every access goes
     * through ?. so a missing view is skipped rather than crashing.
     */
    val hourStartSpinners = arrayOfNulls<Spinner>(6)
    val minuteStartSpinners = arrayOfNulls<Spinner>(6)
    val hourEndSpinners = arrayOfNulls<Spinner>(6)
    val minuteEndSpinners = arrayOfNulls<Spinner>(6)
    val exitSpinners = arrayOfNulls<Spinner>(6)
    val enableCheckBoxes = arrayOfNulls<CheckBox>(6)

    lateinit var saveButton: Button
    /**
     * Set in onCreate and used to build every device URL in this class.
     */
    var ip: String? = null
    var port: String? = null
    lateinit var outputViews: List<TextView>
    lateinit var deviceTime: TextView


    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Day d, page p starts at (d*6+p)*30 and slot i adds i*6; e.g. day 2, page 3, slot 1 is at
     * (12+3)*30+6 = 456. The last page (day 6, page 5) ends exactly at 1260.
     */
    val programData = ByteArray(6 * 5 * 42) { 0 } // 42 sayfa (7 gün * 6 sayfa), sayfa başına 30 byte
    var relayStatusReserved1: Int = 0
    var relayStatusReserved2: Int = 0
    var relayStatusReserved3: Int = 0
    var relayStatusReserved4: Int = 0
    /**
     * Parsed with toInt in onCreateView and applyProgramToViews, so the stored value must be
     * numeric text; otherwise NumberFormatException is thrown.
     */
    lateinit var model : String
    /**
     * A value of 1 makes onCreateView show the cloud notice dialog.
     */
    var cloudEnabled : Int = 0
    var hour = 0
    var minute = 0
    var second = 0
    var dayOfWeek = 0


    /**
     * Runs before onCreateView, so ip, port and model are ready when the URLs and the output list
     * are built there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = requireActivity().getSharedPreferences(
            "RemoteSettings",
            Context.MODE_PRIVATE
        )
        ip = sharedPreferences.getString("baglanti_ip", "").toString()
        port = sharedPreferences.getString("baglanti_port", "").toString()
        model = sharedPreferences.getString("model", "0").toString()
        cloudEnabled = sharedPreferences.getInt("bulut_enable", 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.control_menu,menu)
        super.onCreateOptionsMenu(menu, inflater)

    }
    /**
     * Reflection calls the menu implementation's setOptionalIconsVisible so overflow items show
     * their icons; if the method is absent, the exception is only printed and the menu still
     * works.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        try {
            val method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.java).apply {
                isAccessible = true
            }
            method.invoke(menu, true) // İkonları zorla görünür yap
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Without this call the options menu callbacks below are not invoked for this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * kaydet writes the visible rows into programData and sends it; out_names navigates to the
     * output names screen; time_set is consumed with no action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.kaydet -> {
                val selectedDayIndex = daySpinner.selectedItemPosition
                val selectedPageIndex = pageSpinner.selectedItemPosition

                // Same formula as applyProgramToViews; both must agree or saved slots would land
                // on a different page than the one shown.
                val startIndex =
                    (selectedDayIndex * 6 + selectedPageIndex) * 5 * 6

                // İndekslerin geçerli aralıkta olduğundan emin ol
                if (selectedDayIndex < 0 || selectedPageIndex < 0 || startIndex + 30 > programData.size) {
                    // A position of -1 (no selection) or a page past the buffer end is ignored,
                    // yet the event is still reported as handled.
                    return true
                }

                // Seçilen gün ve sayfa için checkbox verilerini güncelle
                for (i in 0 until 5) { // İlk 5 checkbox'u işle
                    // The spinner's text is parsed as a number; a missing spinner, empty selection
                    // or non-numeric entry gives 0.
                    val startHour =
                        hourStartSpinners[i]?.selectedItem?.toString()?.toIntOrNull() ?: 0
                    val startMinute =
                        minuteStartSpinners[i]?.selectedItem?.toString()?.toIntOrNull() ?: 0
                    val endHour =
                        hourEndSpinners[i]?.selectedItem?.toString()?.toIntOrNull() ?: 0
                    val endMinute =
                        minuteEndSpinners[i]?.selectedItem?.toString()?.toIntOrNull() ?: 0

                    // An enabled slot must start strictly before it ends; e.g. 10:30–10:30 is
                    // rejected but 10:30–10:31 passes. Disabled slots are never checked. On
                    // rejection, earlier slots in this loop are already written to programData,
                    // but nothing is sent.
                    if (enableCheckBoxes[i]?.isChecked == true &&
                        (startHour > endHour || (startHour == endHour && startMinute >= endMinute))
                    ) {
                        val errorMessage = "${getString(R.string.error_message_time)} (No: ${i + 1})"
                        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                        return true
                    }




                    // Only slots 0–4 are stored per page; the sixth row of views is not read here.
                    val startIdx = startIndex + i * 6

                    programData[startIdx] =
                        if (enableCheckBoxes[i]?.isChecked == true) 1 else 0 // İlk byte: Aktif mi

                    programData[startIdx + 1] = startHour.toByte() // İkinci byte: Başlangıç saat
                    programData[startIdx + 2] = startMinute.toByte() // Üçüncü byte: Başlangıç dakika
                    programData[startIdx + 3] = endHour.toByte() // Dördüncü byte: Bitiş saat
                    programData[startIdx + 4] = endMinute.toByte() // Beşinci byte: Bitiş dakika

                    // Altıncı byte'a exitSpinner seçimini kaydediyoruz
                    val exitSpinner = exitSpinners[i]
                    // The output is stored as the spinner position, not its label text, and
                    // becomes 0 when the spinner is missing or has no selection.
                    programData[startIdx + 5] =
                        exitSpinner?.selectedItemPosition?.toByte() ?: 0
                }

                // Program verilerini gönder
                var urlSet = "http://$ip:$port/setprogram1"
                // Both requests get the same programData and the same fragment, differing only in
                // URL and the mode number. The two threads run concurrently, so their order of
                // arrival at the device is not fixed.
                Thread(
                    SendRequestRunnable(
                        programData,
                        urlSet,
                        this,
                        0
                    )
                ).start()
                urlSet = "http://$ip:$port/setprogram2"
                Thread(
                    SendRequestRunnable(
                        programData,
                        urlSet,
                        this,
                        1
                    )
                ).start()
                true
            }
            R.id.time_set -> {
                true
            }
            R.id.out_names -> {

                // Uses the navigation graph action from this destination to the output names
                // screen.
                findNavController().navigate(R.id.action_nav_control_to_nav_output)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_control, container, false)
        val connectionSettingsButton: Button = root.findViewById(R.id.connectionSettingsButton)
        connectionSettingsButton.setOnClickListener(ControlClickListener())
        val outputNamesButton: Button = root.findViewById(R.id.outputNamesButton)
        outputNamesButton.setOnClickListener(ControlClickListener())
        // All three buttons get separate argument-free ControlClickListener instances, so the
        // listener must tell them apart by the clicked view.
        val buttonOpenForm7: Button = root.findViewById(R.id.buttonOpenForm7)
        buttonOpenForm7.setOnClickListener(ControlClickListener())



        // Spinner'ları bağla
        daySpinner = root.findViewById(R.id.daySpinner)
        pageSpinner = root.findViewById(R.id.pageSpinner)
        deviceTime = root.findViewById(R.id.deviceTime)

        // Checkbox ve spinner'lar arasındaki ilişkiyi sağla
        for (i in 0 until 6) {
            // Ids are built from 1-based row numbers; e.g. row index 2 looks up "checkBox3",
            // "hourSpinnerStart3", and so on.
            val checkboxId = "checkBox${i + 1}"
            val hourStartId = "hourSpinnerStart${i + 1}"
            val minuteStartId = "minuteSpinnerStart${i + 1}"
            val hourEndId = "hourSpinnerEnd${i + 1}"
            val minuteEndId = "minuteSpinnerEnd${i + 1}"
            val exitSpinnerId= "exitSpinner${i + 1}"

            // getIdentifier resolves the name at run time, so renaming these ids in the layout
            // breaks the lookup without a compile error.
            enableCheckBoxes[i] =
                root.findViewById(resources.getIdentifier(checkboxId, "id", context?.packageName))
            hourStartSpinners[i] =
                root.findViewById(resources.getIdentifier(hourStartId, "id", context?.packageName))
            minuteStartSpinners[i] =
                root.findViewById(resources.getIdentifier(minuteStartId, "id", context?.packageName))
            hourEndSpinners[i] =
                root.findViewById(resources.getIdentifier(hourEndId, "id", context?.packageName))
            minuteEndSpinners[i] =
                root.findViewById(resources.getIdentifier(minuteEndId, "id", context?.packageName))
            exitSpinners[i] =
                root.findViewById(resources.getIdentifier(exitSpinnerId, "id",context?.packageName))
        }


        saveButton = root.findViewById(R.id.saveButton)

        outputViews = listOf(
            root.findViewById<TextView>(R.id.output1),
            root.findViewById<TextView>(R.id.output2),
            root.findViewById<TextView>(R.id.output3),
            root.findViewById<TextView>(R.id.output4),
            root.findViewById<TextView>(R.id.output5),
            root.findViewById<TextView>(R.id.output6),
            root.findViewById<TextView>(R.id.output7),
            root.findViewById<TextView>(R.id.output8)
        )


// Gün isimlerini spinner'a tanımla
        val daysOfWeek = listOf(
            getString(R.string.day_sunday),
            getString(R.string.day_monday),
            getString(R.string.day_tuesday),
            getString(R.string.day_wednesday),
            getString(R.string.day_thursday),
            getString(R.string.day_friday),
            getString(R.string.day_saturday)
        )
        // Sunday is first here, which matches Calendar.DAY_OF_WEEK minus one in the mapping below.
        val dayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, daysOfWeek)
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        daySpinner.adapter = dayAdapter

// Günün günle otomatik eşleşmesini sağla
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) // 1 = Sunday, 7 = Saturday
        // Equivalent to DAY_OF_WEEK - 1; e.g. Wednesday (4) selects index 3.
        val daysMap = mapOf(1 to 0, 2 to 1, 3 to 2, 4 to 3, 5 to 4, 6 to 5, 7 to 6) // Map days to indices
        daySpinner.setSelection(daysMap[currentDay] ?: 0) // Default to Sunday

// Listener ile seçim değiştirildiğinde tetikle
        daySpinner.setOnItemSelectedListener(SpinnerItemSelectedListener(this,0))

        // Sayfa isimlerini spinner'a tanımla
        val pages = listOf(
            getString(R.string.page_1),
            getString(R.string.page_2),
            getString(R.string.page_3),
            getString(R.string.page_4),
            getString(R.string.page_5),
            getString(R.string.page_6)
        )
        val pageAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, pages)
        pageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        pageSpinner.adapter = pageAdapter

// Listener ile seçim değiştirildiğinde tetikle
        pageSpinner.setOnItemSelectedListener(SpinnerItemSelectedListener(this,1))

        // Saving stores the parsed number, but applyProgramToViews uses that byte as a spinner
        // position. Hour and minute entries must therefore list values from 0 upward in step with
        // their positions.
        val hourEntries = resources.getStringArray(R.array.hour_entries)
        val minuteEntries = resources.getStringArray(R.array.minute_entries)
        val exitNumbers = resources.getStringArray(R.array.exit_numbers)


        val hourAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            hourEntries
        )
        hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val minuteAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            minuteEntries
        )
        minuteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Output names come from a comma-separated file when it exists and has text, else eight
        // defaults. The trimming loop below removes indices 7 downward, so the list must hold
        // eight entries whenever model is below 7.
        val file = File(requireActivity().filesDir, "nameplate.dat")
        val exitNumbersList = if (file.exists() && file.readText().isNotEmpty()) {
            file.readText().split(",").toMutableList()
        } else {
            mutableListOf(
                getString(R.string.default_relay1),
                getString(R.string.default_relay2),
                getString(R.string.default_relay3),
                getString(R.string.default_relay4),
                getString(R.string.default_relay5),
                getString(R.string.default_relay6),
                getString(R.string.default_relay7),
                getString(R.string.default_relay8)
            )
        }
        // Modelde olmayan röle isimlerini listeden çıkar
        for (i in 1..(7 - model.toInt())) {
            // Drops 7-model entries from the end, keeping the first model+1 names. Model 7 removes
            // nothing.
            exitNumbersList.removeAt(8-i)
        }
// Veriyi düzenliyoruz
        val formattedExitNumbersList = exitNumbersList.mapIndexed { index, value ->
            "${index + 1}. $value"
        }

        // Labels are numbered from 1, e.g. "3. name" at position 2, and the position stored per
        // slot is an index into this list.
        val exitNumbersAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            formattedExitNumbersList
        )
        exitNumbersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

// Spinner için güncelleme
        exitSpinners.forEach { spinner ->
            spinner?.apply {

                if (selectedItemPosition >= formattedExitNumbersList.size) {
                    setSelection(0) // Varsayılan olarak ilk öğeyi seç
                }
                adapter = exitNumbersAdapter
            }
        }

        // The hour and minute adapters are shared by every row, so their entries must suit both
        // start and end spinners.
        for (i in 0 until 6) {
            hourStartSpinners[i]?.adapter = hourAdapter
            minuteStartSpinners[i]?.adapter = minuteAdapter
            hourEndSpinners[i]?.adapter = hourAdapter
            minuteEndSpinners[i]?.adapter = minuteAdapter

            exitSpinners[i]?.adapter = exitNumbersAdapter

        }

        // Each view creation zeroes the whole buffer before the program fetch refills it, so edits
        // held in the fragment from an earlier view are discarded.
        for (i in programData.indices) {
            programData[i] = 0
        }

// URL oluşturuluyor
        val urlProgram = "http://$ip:$port/program"

// Thread başlatılıyor
        Thread(
            ControlFetchRunnable(
                url = urlProgram,
                owner = this@ControlFragment,
                responseType = 2
            )
        ).start() // İstek başlatılıyor

        // Type codes passed to ControlFetchRunnable here are 0 for time, 1 for relay status and 2
        // for the program.
        requestRelayStatus()
        saveButton.setOnClickListener(ControlClickListener())

        // Mode 0 fires after 10 s and mode 1 after 1 s. onResume, which follows view creation,
        // queues another mode 0 tick, so two are pending on first display.
        uiHandler.postDelayed(ClockTickRunnable(this,0), 10000)
       requestTime() // İlk zamanı hemen al
        // Sonraki güncellemeleri başlat
        uiHandler.postDelayed(ClockTickRunnable(this,1), 1000L)

        // isAdded guards requireContext, and the dialog's positive button goes to
        // DialogClickListener with mode 0.
        if (cloudEnabled == 1 && isAdded) {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.feedback_cloud_open))
                .setPositiveButton(R.string.dialog_positive_button, DialogClickListener(this, 0))
                .create().show()
        }

        return root
    }
    // Röle Durumu İsteği
    fun requestRelayStatus() {
        val url = "http://$ip:$port/relaystatus"
        Thread(
            ControlFetchRunnable(
               url,
                this@ControlFragment,1)
        ).start()
    }
    fun requestTime() {
        val url = "http://$ip:$port/gettime"
        Thread(
            ControlFetchRunnable(
                url,
                this@ControlFragment,0)
        ).start()
    }
    /**
     * Reverses the save step: it reads the slot bytes of the selected day and page and turns them
     * into checkbox state and spinner positions.
     */
    fun applyProgramToViews() {
        val selectedDayIndex = daySpinner.selectedItemPosition // Seçilen günün indeksi
        val selectedPageIndex = pageSpinner.selectedItemPosition // Seçilen sayfanın indeksi


        // Must stay identical to the index formula in onOptionsItemSelected.
        val startIndex =
            (selectedDayIndex * 6 + selectedPageIndex) * 5 * 6

        for (i in 0 until 5) {
            val checkBox = enableCheckBoxes[i]
            val hourStart = hourStartSpinners[i]
            val minuteStart = minuteStartSpinners[i]
            val hourEnd = hourEndSpinners[i]
            val minuteEnd = minuteEndSpinners[i]
            val exitSpinner = exitSpinners[i]
// Spinner'larda erişim için geçerli aralık kontrolü ekle
            exitSpinners.forEach { spinner ->
                spinner?.apply {
                    // Exit positions past the model number are reset to 0. The stored byte
                    // applied below then sets the final selection.
                    if (selectedItemPosition > model.toInt()) {
                        setSelection(0) // Varsayılan olarak ilk öğeyi seç
                    }
                }
            }


            // Program verilerini UI'ye yükle
            val base = startIndex + i * 6
            // A slot counts as enabled only when its first byte is exactly 1.
            checkBox?.isChecked = (programData[base] == 1.toByte())
            // Bytes are used directly as spinner positions, so the adapters must already be set
            // and the values must lie within their entries.
            hourStart?.setSelection(programData[base + 1].toInt())
            minuteStart?.setSelection(programData[base + 2].toInt())
            hourEnd?.setSelection(programData[base + 3].toInt())
            minuteEnd?.setSelection(programData[base + 4].toInt())
            exitSpinner?.setSelection(programData[base + 5].toInt())
        }
    }
    override fun onResume() {
        super.onResume()
        // Only the mode 0 tick is restarted here; the mode 1 tick queued in onCreateView is lost
        // once onPause clears the handler.
        uiHandler.postDelayed(ClockTickRunnable(this,0), 10000) // UI işlemleri için
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every queued Runnable and message, so clock ticks stop while the
        // fragment is not resumed.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears anything queued after onPause so nothing runs against the destroyed view's
        // widgets.
        uiHandler.removeCallbacksAndMessages(null) // Tüm gecikmeli Runnable'ları temizle
    }


}
