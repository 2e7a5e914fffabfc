/*
 * Shows and edits a weekly schedule for numbered outputs, held in one byte array, and exchanges it
 * with the address saved in shared preferences. onCreate loads the address, credentials and model
 * number, and onCreateView binds the row widgets, fills every spinner, clears the schedule and
 * starts two background fetches. The day and page spinners get SpinnerSelectionListener instances,
 * and applyScheduleToSpinners renders the selected day and page from the array into the rows. The
 * save menu item copies the rows back into the array and posts all of it. A main-thread handler
 * runs CloudRefreshRunnable 60 seconds after each resume, and pause or view destruction cancels
 * it.
 */
package com.example.remotta_sxx.ui.zalravan

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.control.callbacks.ControlClickListener
import app.control.callbacks.DialogClickListener
import com.example.remotta_sxx.R
import zalravan.CloudRefreshRunnable
import zalravan.CredentialsPostRunnable
import zalravan.FetchRunnable
import zalravan.HostVerifier
import zalravan.LenientTrustManager
import zalravan.SpinnerSelectionListener
import okhttp3.OkHttpClient
import org.json.JSONArray
import java.io.BufferedInputStream
import java.io.File
import java.lang.reflect.Method
import java.net.URLEncoder
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.Calendar
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

class ZalraVanFragment : Fragment() {

    /**
     * Each widget array is indexed by row (0 to MAX_COLS - 1) and is filled in onCreateView. An
     * entry stays null when the layout has no view for that row, so every later access uses a safe
     * call.
     */
    val hourStartSpinners: Array<Spinner?> = arrayOfNulls(MAX_COLS)
    val minuteStartSpinners: Array<Spinner?> = arrayOfNulls(MAX_COLS)
    val hourEndSpinners: Array<Spinner?> = arrayOfNulls(MAX_COLS)
    val minuteEndSpinners: Array<Spinner?> = arrayOfNulls(MAX_COLS)
    val exitSpinners: Array<Spinner?> = arrayOfNulls(MAX_COLS)
    val checkBoxes: Array<CheckBox?> = arrayOfNulls(MAX_COLS)
    lateinit var daySpinner: Spinner
    lateinit var pageSpinner: Spinner
    lateinit var saveButton: Button
    /**
     * Bound to the main looper, so any runnable posted here may touch views. All pending posts are
     * dropped in onPause and onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Read from shared preferences in onCreate; 0 makes onViewCreated show the cloud-closed
     * dialog.
     */
    var cloudEnabled: Int = 0
    /**
     * Used as a plain prefix, so the paths appended to it here (for example "sxx/user.php") only
     * form a valid URL when the stored address ends with a slash.
     */
    lateinit var connectionAddress: String
    lateinit var username: String
    lateinit var password: String
    /**
     * Kept as text and parsed with toInt() wherever it is used, so a non-numeric stored value
     * throws NumberFormatException there. It sets the highest visible output index and how many
     * exit names are kept.
     */
    lateinit var model: String
    /**
     * Layout: block (day * 6 + page) * 30, then row * 6 inside the block, then six bytes per row:
     * enabled flag, start hour, start minute, end hour, end minute and exit position.
     */
    val schedule: ByteArray
    lateinit var outputViews: List<TextView>
    lateinit var deviceTime: TextView // Cihaz saatini göstermek için

    init {
        // 6 * 6 * 7 * 5 = 1260, which equals 7 days * 6 pages * 30 bytes, so the last block (day
        // 6, page 5) starts at 1230 and ends exactly at the array's end.
        schedule = ByteArray(MAX_ROWS * MAX_COLS * 7 * 5)
        for (i in schedule.indices) {
            schedule[i] = 0
        }
    } // 7 gün x 6 sayfa x 30 bayt

    /**
     * Both credentials are URL-encoded so that characters such as '&' or '=' cannot split the
     * query string. The request runs on a new thread with FetchRunnable mode 0, and onCreateView
     * uses mode 1 for its own fetch.
     */
    fun sendCredentials() {
        val encodedUsername = URLEncoder.encode(username, "UTF-8")
        val encodedPassword = URLEncoder.encode(password, "UTF-8")
        val url = "${connectionAddress}sxx/user.php?user_name=$encodedUsername&user_password=$encodedPassword"
        val client = OkHttpClient.Builder()
            .build()

        val requestRunnable = FetchRunnable(url, client, this, 0)
        Thread(requestRunnable).start()
    }

    /**
     * Reads the selected day and page and writes the five rows of that block into the row widgets.
     * It takes no input besides the spinners and the schedule array.
     */
    fun applyScheduleToSpinners() {
        val daySpinner = daySpinner // XML'deki Spinner (0-6)
        val pageSpinner = pageSpinner // XML'deki Spinner (0-5)
        val selectedDay = daySpinner.selectedItemPosition
        val selectedPage = pageSpinner.selectedItemPosition

        val baseRowIndex = selectedDay * MAX_COLS + selectedPage
        // Example: day 2, page 1 gives (2 * 6 + 1) * 30 = 390. Row 3 then reads bytes 408 to 413.
        val baseIndex = baseRowIndex * 30

        for (row in 0 until 5) {
            val dataIndex = baseIndex + row * MAX_COLS

            val checkBox = checkBoxes[row]
            val hourSpinnerStart = hourStartSpinners[row]
            val minuteSpinnerStart = minuteStartSpinners[row]
            val hourSpinnerEnd = hourEndSpinners[row]
            val minuteSpinnerEnd = minuteEndSpinners[row]
            val exitSpinner = exitSpinners[row]

            // On every pass of the row loop, each exit spinner whose position is above the model
            // number is set back to 0. This happens before the row's own exit position is restored
            // from the schedule.
            exitSpinners.forEach { spinner ->
                if (spinner != null) {
                    val selectedExit = spinner.selectedItemPosition
                    // Eğer seçim, model değerinden büyükse, sıfırla
                    if (selectedExit > model.toInt()) {
                        spinner.setSelection(0) // Seçimi sıfırla
                    }
                }
            }

            // Only the value 1 counts as enabled; any other byte leaves the box unchecked.
            checkBox?.isChecked = schedule[dataIndex] == 1.toByte()
            // Each stored byte is used directly as a spinner position. The save path stores the
            // parsed item text instead, so a value restores to the same entry only when the hour
            // and minute entries list 0, 1, 2 and so on in position order.
            hourSpinnerStart?.setSelection(schedule[dataIndex +1].toInt())
            minuteSpinnerStart?.setSelection(schedule[dataIndex +2].toInt())
            hourSpinnerEnd?.setSelection(schedule[dataIndex +3].toInt())
            minuteSpinnerEnd?.setSelection(schedule[dataIndex +4].toInt())
            exitSpinner?.setSelection(schedule[dataIndex +5].toInt())
        }
    }

    /**
     * Builds a TLS socket factory whose trust store holds only the certificate read from the
     * isrg_root_x1.pem asset, starting from an empty key store. It needs an attached context for
     * the asset, and a missing or unparsable file throws.
     */
    fun createCertifiedSocketFactory(): SSLSocketFactory {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)

        val certificateFactory = CertificateFactory.getInstance("X.509")
        BufferedInputStream(requireContext().assets.open("isrg_root_x1.pem")).use { caInput ->
            val ca = certificateFactory.generateCertificate(caInput)
            keyStore.setCertificateEntry("ca", ca)
        }

        trustManagerFactory.init(keyStore)
        val context = javax.net.ssl.SSLContext.getInstance("TLS")
        context.init(null, trustManagerFactory.trustManagers, SecureRandom())
        return context.socketFactory
    }

    companion object {
        private const val MAX_ROWS = 6
        private const val MAX_COLS = 6

        /**
         * The trust decisions of this TLS context come only from LenientTrustManager(0), with no
         * key managers.
         */
        fun createInsecureSocketFactory(): SSLSocketFactory {
            val trustManagers: Array<TrustManager> = arrayOf(LenientTrustManager(0))
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            return sslContext.socketFactory
        }
    }



    /**
     * Walks all of outputViews (eight views) and reads relayStates by the same index, so a JSON
     * array with fewer than eight objects makes getJSONObject throw. An object with no "state" key
     * makes getString throw.
     */
    fun updateOutputViews(relayStates: JSONArray) {
        // Model değerinden büyük indeksteki çıkışlar görünmez yapılır.

        (0 until outputViews.size).forEach { index ->
            val item = relayStates.getJSONObject(index)
            val state = item.getString("state")

            // Durum güncelleme
            if (state == "ON") {
                outputViews[index].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.my_menu_ust))
                outputViews[index].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                outputViews[index].setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                outputViews[index].setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            // Example: model "5" keeps indices 0 to 5 visible (six outputs) and hides indices 6
            // and 7.
            if (index > model.toInt()) {
                outputViews[index].visibility = View.INVISIBLE
            } else {
                outputViews[index].visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // connectIp and connectPort are read but not stored. Defaults apply only when a key is
        // absent, so the address and credentials become "0" and the model becomes "1".
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("RemoteSettings", Context.MODE_PRIVATE)
        val connectIp = sharedPreferences.getString("baglanti_ip", "")
        val connectPort = sharedPreferences.getString("baglanti_port", "")
        cloudEnabled = sharedPreferences.getInt("bulut_enable", 0)
        connectionAddress = sharedPreferences.getString("bulut_adres", "0").toString()
        username = sharedPreferences.getString("bulut_kullanici_adi", "0").toString()
        password = sharedPreferences.getString("bulut_kullanici_sifresi", "0").toString()
        model = sharedPreferences.getString("model", "1").toString()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.control_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false // Menü seçeneğinin işlenip işlenmediğini izle

        // time_set is marked handled with no further action.
        when (item.itemId) {
            R.id.time_set -> {
                handled = true
            }
            R.id.kaydet -> {
                val selectedDay = daySpinner.selectedItemPosition
                val selectedPage = pageSpinner.selectedItemPosition
                val baseIndex = (selectedDay * MAX_COLS + selectedPage) * 30
                // selectedItemPosition is -1 when nothing is selected, hence the >= 0 checks. The
                // size check keeps the block inside the 1260-byte array.
                if (selectedDay >= 0 && selectedPage >= 0 && baseIndex + 30 <= schedule.size) {
                    // Sayfa başına 5 satır, satır başına 6 bayt
                    for (row in 0 until 5) {
                        // Times come from the item text, and text that is not a number becomes 0.
                        // Hours 0 to 23 and minutes 0 to 59 fit in one byte.
                        val hourStart = hourStartSpinners[row]?.selectedItem?.toString()?.toIntOrNull() ?: 0
                        val minuteStart = minuteStartSpinners[row]?.selectedItem?.toString()?.toIntOrNull() ?: 0
                        val hourEnd = hourEndSpinners[row]?.selectedItem?.toString()?.toIntOrNull() ?: 0
                        val minuteEnd = minuteEndSpinners[row]?.selectedItem?.toString()?.toIntOrNull() ?: 0
                        // Etkin satırda başlangıç zamanı bitişten önce olmalı
                        if (checkBoxes[row]?.isChecked == true &&
                            (hourStart > hourEnd || hourStart == hourEnd && minuteStart >= minuteEnd)
                        ) {
                            val message = getString(R.string.error_message_time) + " (No: " + (row + 1) + ")"
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                            // Rows before the failing one have already been written into schedule,
                            // and they stay there even though nothing is posted.
                            return true
                        }
                        val dataIndex = row * MAX_COLS + baseIndex
                        schedule[dataIndex] = (if (checkBoxes[row]?.isChecked == true) 1 else 0).toByte()
                        schedule[dataIndex + 1] = hourStart.toByte()
                        schedule[dataIndex + 2] = minuteStart.toByte()
                        schedule[dataIndex + 3] = hourEnd.toByte()
                        schedule[dataIndex + 4] = minuteEnd.toByte()
                        // The exit is stored as a spinner position, not as item text, so it
                        // restores with setSelection unchanged.
                        schedule[dataIndex + 5] = (exitSpinners[row]?.selectedItemPosition ?: 0).toByte()
                    }
                    val url = connectionAddress + "sxx/user.php"
                    // The whole 1260-byte array is posted on a new thread, not just the edited
                    // block.
                    Thread(CredentialsPostRunnable(schedule, username, password, url, this)).start()
                }
                handled = true
            }
            R.id.out_names -> {
                findNavController().navigate(R.id.action_nav_control_bulut_to_nav_output)
                handled = true
            }
            else -> {
                // Bu menü öğesi burada işlenmiyor, super'e bırak.
                handled = super.onOptionsItemSelected(item)
            }
        }

        return handled // Ya işlendi (true) ya da super'e yönlendirildi (super'in döndürdüğü değer)
    }

    /**
     * The order matters here. Views are resolved first, adapters are attached next, the schedule
     * is cleared, and only then do the requests start.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_control_bulut, container, false)
        view.findViewById<Button>(R.id.connectionSettingsButton).setOnClickListener(
            ControlClickListener()
        )

        view.findViewById<Button>(R.id.outputNamesButton).setOnClickListener(
            ControlClickListener()
        )
        view.findViewById<Button>(R.id.buttonOpenForm7).setOnClickListener(
            ControlClickListener()
        )
        daySpinner = view.findViewById(R.id.daySpinner)
        pageSpinner = view.findViewById(R.id.pageSpinner)
        deviceTime = view.findViewById(R.id.deviceTime) // Cihaz saati TextView'ı

        for (i in 0 until MAX_COLS) {
            val rowIndex = i + 1

            // Statik Görünür ID'lerin ÇÖZÜMÜ
            checkBoxes[i] = view.findViewById<CheckBox>(resources.getIdentifier("checkBox${rowIndex}", "id", context?.packageName))
            hourStartSpinners[i] = view.findViewById<Spinner>(resources.getIdentifier("hourSpinnerStart${rowIndex}", "id", context?.packageName))
            minuteStartSpinners[i] = view.findViewById<Spinner>(resources.getIdentifier("minuteSpinnerStart${rowIndex}", "id", context?.packageName))
            hourEndSpinners[i] = view.findViewById<Spinner>(resources.getIdentifier("hourSpinnerEnd${rowIndex}", "id", context?.packageName))
            minuteEndSpinners[i] = view.findViewById<Spinner>(resources.getIdentifier("minuteSpinnerEnd${rowIndex}", "id", context?.packageName))
            exitSpinners[i] = view.findViewById<Spinner>(resources.getIdentifier("exitSpinner${rowIndex}", "id", context?.packageName))
        }
        saveButton = view.findViewById<Button>(R.id.saveButton)
        outputViews = listOf(
            view.findViewById(R.id.output1),
            view.findViewById(R.id.output2),
            view.findViewById(R.id.output3),
            view.findViewById(R.id.output4),
            view.findViewById(R.id.output5),
            view.findViewById(R.id.output6),
            view.findViewById(R.id.output7),
            view.findViewById(R.id.output8),
        )
        var dayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, listOf(
            getString(R.string.day_sunday),
            getString(R.string.day_monday),
            getString(R.string.day_tuesday),
            getString(R.string.day_wednesday),
            getString(R.string.day_thursday),
            getString(R.string.day_friday),
            getString(R.string.day_saturday),
        ))
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        daySpinner.adapter = dayAdapter
        val calendar = Calendar.getInstance()
        // The adapter order starts with Sunday, so the mapping below matches Calendar's SUNDAY to
        // SATURDAY values 1 to 7.
        val today = calendar.get(Calendar.DAY_OF_WEEK) // Bugün (1: Pazar, 2: Pazartesi...)

        // DAY_OF_WEEK indeksi (1-7) ile dizi indeksi (0-6) arasındaki farkı düzeltiyoruz.
        // Örn: Bugün Cuma (6) ise, Array'de 5. indekse denk gelir.
        val dayIndex = when (today) {
            Calendar.SUNDAY -> 0 // Pazar
            Calendar.MONDAY -> 1 // Pazartesi
            Calendar.TUESDAY -> 2 // Salı
            Calendar.WEDNESDAY -> 3 // Çarşamba
            Calendar.THURSDAY -> 4 // Perşembe
            Calendar.FRIDAY -> 5 // Cuma
            Calendar.SATURDAY -> 6 // Cumartesi
            else -> 0
        }

        daySpinner.setSelection(dayIndex)

        // Günü değiştiren Listener'ı ekle
        daySpinner.onItemSelectedListener = SpinnerSelectionListener(this, 0)
        var pageAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, listOf(getString(R.string.page_1), getString(R.string.page_2), getString(R.string.page_3), getString(R.string.page_4), getString(R.string.page_5), getString(R.string.page_6)))
        pageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        pageSpinner.adapter = pageAdapter
        pageSpinner.onItemSelectedListener = SpinnerSelectionListener(this, 1)
        if (isAdded) {
            val hourValues = resources.getStringArray(R.array.hour_entries)
            val minuteValues = resources.getStringArray(R.array.minute_entries)
            val exitNumbers = resources.getStringArray(R.array.exit_numbers)

            // 1. ADAPTER OLUŞTURMA
            val hourAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, hourValues).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            val minuteAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, minuteValues).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            // The file holds comma-separated names. An existing but empty file falls back to the
            // eight default names.
            val file = File(requireActivity().filesDir, "nameplate.dat")
            val names: MutableList<String>
            if (file.exists() && file.readText().isNotEmpty()) {
                val dataString = file.readText() // Dosya boş değilse, kayıtlı isimleri kullan
                names = dataString.split(",").toMutableList()
            } else {
                names = mutableListOf(
                    getString(R.string.default_relay1),
                    getString(R.string.default_relay2),
                    getString(R.string.default_relay3),
                    getString(R.string.default_relay4),
                    getString(R.string.default_relay5),
                    getString(R.string.default_relay6),
                    getString(R.string.default_relay7),
                    getString(R.string.default_relay8),
                )
            }

            // Keeps model + 1 names by removing from the end. For model 5 the count is 2, so index
            // 7 and then index 6 are removed, leaving six. A count of zero or less skips the loop.
            // If the file lists fewer than eight names, removeAt(7) throws
            // IndexOutOfBoundsException.
            val indicesToRemoveCount = 7 - model.toInt()

            // Döngüyle sil:
            for (i in 1..indicesToRemoveCount) {
                names.removeAt(8 - i)
            }

            // Names are numbered from 1, for example "1. name".
            val items = names.mapIndexed { index, value -> "${index + 1}. $value" }

            val exitAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            exitSpinners.forEach { spinner ->
                if (spinner != null) {
                    val currentSelectedIndex = spinner.selectedItemPosition
                    val newItemCount = items.size
                    // Eğer seçili index artık yeni listeden büyük veya eşitse, sıfıra çek
                    if (currentSelectedIndex >= newItemCount) {
                        spinner.setSelection(0)
                    }
                    spinner.adapter = exitAdapter
                }
            }


            // TÜM STATİK SPINNER'LARI GÜNCELLE
            (0 until MAX_COLS).forEach { index ->
                hourStartSpinners[index]?.adapter = hourAdapter
                minuteStartSpinners[index]?.adapter = minuteAdapter

                hourEndSpinners[index]?.adapter = hourAdapter
                minuteEndSpinners[index]?.adapter = minuteAdapter

                exitSpinners[index]?.adapter = exitAdapter
            }
        } // if (isAdded)
        // The array is cleared before the fetch thread starts, so this reset cannot overwrite
        // anything that thread later writes into schedule.
        schedule.indices.forEach { index -> schedule[index] = 0 } // Dizinin içeriğini sıfırla
        val encodedUsername = URLEncoder.encode(username, "UTF-8")
        val encodedPassword = URLEncoder.encode(password, "UTF-8")
        val url = "${connectionAddress}sxx/user2.php?user_name=$encodedUsername&user_password=$encodedPassword"
        val client = OkHttpClient.Builder()
            .build()
        // Mode 1 and the user2.php path set this request apart from the one sendCredentials starts
        // just below.
        val requestRunnable = FetchRunnable(url, client, this, 1)
        Thread(requestRunnable).start()

        saveButton.setOnClickListener (
            ControlClickListener()
        )
        sendCredentials()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every pending post, so no queued refresh runs against the destroyed view.
        handler.removeCallbacksAndMessages(null)  }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        try {
            // getDeclaredMethod searches only the menu's own concrete class. When that class does
            // not declare the method, the exception is printed and the icons keep their default
            // visibility.
            val m: Method = menu::class.java.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
            m.isAccessible = true
            m.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Each onResume posts one refresh. Clearing the queue here keeps repeated pause and resume
        // cycles from stacking refreshes.
        handler.removeCallbacksAndMessages(null)
    }
    override fun onResume() {
        super.onResume()
        // The first refresh runs 60000 ms (one minute) after the fragment resumes.
        handler.postDelayed(CloudRefreshRunnable(this), 60000)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
        if (cloudEnabled == 0) {
            if (isAdded) { // Güvenlik için Fragment'ın aktif olduğundan emin ol
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.feedback_cloud_closed))
                    .setPositiveButton(R.string.dialog_positive_button, DialogClickListener(this,1)) // Listener'ı direkt verelim

                    .create()
                    .show()
            }
        }
    }
}
