/*
 * Keeps a card list in step with the HCE wallet held on FidoApplication. refresh rebuilds NfcCard
 * items from FidoApplication.HCE and puts them into viewModel.cardList, which the adapter
 * observes. Card and wallet listener events are posted to the UI thread with runOnUiThread; their
 * subscriptions live in events and are cleared in onDestroyView. The chosen card index in position
 * is shared by the bottom sheet callbacks, the payment path and getNfcPin. Adding a card is two
 * steps, with pendingCard holding the number and expiry while a wallet is created.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.asus.asaka_mobile_new.FidoApplication
import com.example.asus.asaka_mobile_new.R
import com.example.asus.asaka_mobile_new.base.BaseInterface
import com.example.asus.asaka_mobile_new.base.Constant
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText
import com.example.asus.asaka_mobile_new.pages.BaseFragment
import com.example.asus.asaka_mobile_new.pages.nfc.CardLnr
import com.example.asus.asaka_mobile_new.pages.nfc.NfcCardOperationsBottomSheet
import com.example.asus.asaka_mobile_new.pages.nfc.WalletLnr
import com.example.asus.asaka_mobile_new.pages.nfc.adapters.NfcCardsAdapter
import com.example.asus.asaka_mobile_new.pages.nfc.models.NfcCard
import com.example.asus.asaka_mobile_new.pages.nfc.models.NfcHUMOInfoResponse
import com.example.asus.asaka_mobile_new.pages.nfc.mvvm.NFCViewModel
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment
import com.google.firebase.iid.FirebaseInstanceId
import com.quatalin.hce.dao.CardNetwork
import com.quatalin.hce.dao.CardStatus
import io.paperdb.Paper
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * HUMO Pay: the phone's NFC cards. Adds a HUMO card (creating the wallet first), shows the cards,
 * and runs a card's operations: pay (after the NFC PIN), make default, remove. With operation
 * "nfc_pay" it goes straight to paying with the default card.
 */
class NFCControllerFragment : BaseFragment(), BaseInterface {

    companion object {
        fun newInstance(operation: String): NFCControllerFragment {
            val fragment = NFCControllerFragment()
            // Only the value "nfc_pay" is acted on, in onViewCreated; any other operation just
            // shows the list.
            fragment.arguments = Bundle().apply { putString("operation", operation) }
            return fragment
        }
    }

    private lateinit var viewModel: NFCViewModel
    private lateinit var adapter: NfcCardsAdapter
    private val events = CompositeDisposable()
    /**
     * This is an index into cardList, or null when no card is chosen. When it is null,
     * makeNfcPayment falls back to the default card.
     */
    private var position: Int? = null
    /**
     * makeNfcPayment sets this flag, so getNfcPin opens the payment screen only after a payment
     * has started the PIN entry.
     */
    private var paying = false
    /**
     * This holds the card number and expiry waiting for wallet creation; addPendingCard takes it
     * and clears it.
     */
    private var pendingCard: Pair<String, String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ViewModel is scoped to this fragment, so the list outlives view recreation while the
        // fragment stays.
        viewModel = ViewModelProvider(this).get(NFCViewModel::class.java)
        adapter = NfcCardsAdapter(this, ArrayList(), viewModel)
        val view = inflater.inflate(R.layout.fragment_nfc_controller, container, false)
        val cardNumber = view.findViewById<MaskEditText>(R.id.et_card_number)
        val expiry = view.findViewById<MaskEditText>(R.id.et_expire_date)
        view.findViewById<View>(R.id.add_card_btn).setOnClickListener {
            addCard(cardNumber.rawText, expiry.text.toString())
        }
        val list = view.findViewById<RecyclerView>(R.id.nfc_cards_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initNfc is tried once. If HCE is still null, the method returns before observing,
        // subscribing or refreshing, because refresh dereferences HCE without a check.
        if (FidoApplication.HCE == null) (requireActivity().application as FidoApplication).initNfc()
        if (FidoApplication.HCE == null) {
            Toast.makeText(requireContext(), R.string.nfc_not_available, Toast.LENGTH_LONG).show()
            return
        }
        viewModel.cardList.observe(viewLifecycleOwner) { adapter.setList(it) }
        events.add(FidoApplication.cardLnr.cardEvent.subscribe { event -> activity?.runOnUiThread { onCardEvent(event) } })
        events.add(FidoApplication.walletLnr.events.subscribe { event -> activity?.runOnUiThread { onWalletEvent(event) } })
        refresh()
        if (requireArguments().getString("operation") == "nfc_pay") {
            // The operation is cleared in the arguments, so when the view is recreated, for
            // example on returning from the payment screen, the payment does not start again.
            requireArguments().putString("operation", "")
            makeNfcPayment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes both subscriptions but leaves the container usable, so the next
        // onViewCreated can add new ones.
        events.clear()
    }

    /**
     * The NFC PIN entered on the PIN screen this fragment opened.
     */
    fun getNfcPin(pin: String) {
        // activity.nfcPin is reset on every call. An empty pin leaves paying set and opens
        // nothing.
        activity.nfcPin = ""
        if (paying && pin.isNotEmpty()) {
            paying = false
            val payment = MakeNFCPaymentFragment()
            // makeNfcPayment always sets position before paying, so the fallback of 0 is only a
            // default.
            payment.arguments = Bundle().apply { putInt("card_position", position ?: 0) }
            position = null
            switchContentAddBackStack(payment)
        }
    }

    override fun nfcCardOperations(position: Int) {
        // If the list is missing or the index is out of range, nothing opens.
        val card = viewModel.cardList.value?.getOrNull(position) ?: return
        this.position = position
        val sheet = NfcCardOperationsBottomSheet(this)
        sheet.arguments = Bundle().apply {
            putBoolean("is_default", card.isDefault)
            putSerializable("is_active", card.cardStatus)
        }
        // showNow commits at once, so sheet.dialog exists for the cancel listener set just below.
        sheet.showNow(childFragmentManager, "nfc_card_operations")
        // Closed without an action: Pay is the default card's again
        sheet.dialog?.setOnCancelListener { this.position = null }
    }

    override fun makeNfcPayment() {
        val cards = viewModel.cardList.value ?: return
        // Take a case where position is null. For [A, B(default)] the index is 1. With no default
        // card, indexOfFirst gives -1, which is raised to 0, so the first card is used. For an
        // empty list, getOrNull(0) is null, so the not-active toast shows.
        val index = position ?: cards.indexOfFirst { it.isDefault }.coerceAtLeast(0)
        if (cards.getOrNull(index)?.cardStatus != CardStatus.ACTIVATED) {
            Toast.makeText(requireContext(), R.string.nfc_card_not_active, Toast.LENGTH_LONG).show()
            return
        }
        position = index
        paying = true
        // With no PIN stored under PAPER_NFC_PIN, the PIN screen is opened to set one; otherwise
        // it is opened to confirm it.
        val type = if (Paper.book().read<String>(Constant.PAPER_NFC_PIN) == null) "set_nfc_pin" else "nfc_pin_confirm"
        switchContentAddBackStack(PinLockFragment.newInstance(type))
    }

    override fun makeNfcCardDefault() {
        val hce = FidoApplication.HCE
        // The index is applied to hce.cards, which matches cardList because refresh builds the
        // list by walking hce.cards in order. A null position does nothing.
        hce.setDefaultCard(hce.cards[position ?: return])
        position = null
        refresh()
    }

    override fun removeCard() {
        val hce = FidoApplication.HCE
        hce.removeCard(hce.cards[position ?: return])
        position = null
        refresh()
    }

    private fun addCard(cardNumber: String, expiry: String) {
        // Each tap observes a new LiveData whose observer is tied to the view's lifecycle.
        viewModel.getHUMOInfo(cardNumber).observe(viewLifecycleOwner) { response ->
            if (!checkForError(response) || response !is NfcHUMOInfoResponse) return@observe
            if (response.result != Constant.CODE_SUCCESS) {
                showMessage("", response.msg)
                return@observe
            }
            // The masked PAN from the response is preferred; the typed number is used only when it
            // is absent.
            pendingCard = Pair(response.masked_pan ?: cardNumber, expiry)
            val hce = FidoApplication.HCE ?: return@observe
            if (hce.isWalletCreated) {
                addPendingCard()
            } else {
                val firebase = FirebaseInstanceId.getInstance()
                // Wallet creation finishes later. The WALLET_CREATED event then calls
                // addPendingCard, which adds the stored card.
                hce.buildWalletCreator(firebase.token ?: firebase.id, response.card_holder_id).createWallet()
            }
        }
    }

    private fun addPendingCard() {
        val (pan, expiry) = pendingCard ?: return
        // pendingCard is cleared before adding, so a repeated WALLET_CREATED event cannot add the
        // same card twice.
        pendingCard = null
        try {
            FidoApplication.HCE.addCard(pan, pan, expiry, "", "", Locale.getDefault().language, "HUMO", CardNetwork.HUMO)
        } catch (e: RuntimeException) {
            showMessage("", e.message)
        }
        refresh()
    }

    private fun onWalletEvent(event: WalletLnr.WalletEvt) {
        when (event) {
            WalletLnr.WalletEvt.WALLET_CREATED -> addPendingCard()
            WalletLnr.WalletEvt.WALLET_CREATION_FAILED -> showMessage("", event.exception?.message)
            else -> refresh()
        }
    }

    private fun onCardEvent(event: CardLnr.CardEvent) {
        // Only these two failures show a toast; every card event ends in a refresh.
        if (event == CardLnr.CardEvent.PROVISION_FAIL || event == CardLnr.CardEvent.STATUS_CHANGE_FAILED) {
            Toast.makeText(requireContext(), event.exception?.message, Toast.LENGTH_LONG).show()
        }
        refresh()
    }

    /**
     * Reads the wallet's cards, their default mark and status.
     */
    private fun refresh() {
        val hce = FidoApplication.HCE
        val cards = ArrayList<NfcCard>()
        if (hce.isWalletCreated) {
            val default = hce.defaultCard
            // A card is marked default when it equals hce.defaultCard.
            for (card in hce.cards) cards.add(NfcCard(card.externalId, card == default, hce.getCardStatus(card)))
        }
        // Setting value uses LiveData.setValue, which must run on the main thread; this is why
        // listener events go through runOnUiThread first.
        viewModel.cardList.value = cards
    }
}
