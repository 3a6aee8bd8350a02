/*
 * Shows a three-column grid of portrait store items, rebuilt each time the activity-scoped
 * MainViewModel publishes content data. Each item view carries its StoreItem as a tag. The
 * fragment is the click listener for every item, and a click sends that tag to the target fragment
 * and dismisses. Closing the dialog any other way sends no result.
 */
package com.selnera.core.ui.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnera.core.R
import com.selnera.core.databinding.FragmentDialogSelectPortraitBinding
import com.selnera.core.getStorefrontDir
import com.selnera.core.model.StoreItem
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.main.MainViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Lists the portraits the user may take, the free ones and the bought ones. Choosing one sends it
 * to the target fragment as "com.selnera.core.intent.extra.PORTRAIT_STORE_ITEM" with RESULT_OK.
 */
class SelectPortraitDialogFragment : AppCompatDialogFragment(), View.OnClickListener {

    @Inject
    lateinit var userSessionManager: UserSessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentDialogSelectPortraitBinding

    /**
     * Scoped to the activity, so it is the same instance the activity's other screens share; it is
     * lazy because viewModelFactory is only set in onAttach.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.PurchaseDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_portrait, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PortraitAdapter()
        binding.portraitRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.portraitRecycler.adapter = adapter
        // Owned portrait ids are read from the session user at each emission, so new ownership
        // shows the next time the data changes; a null user owns nothing.
        mainViewModel.contentResourceData.observe(viewLifecycleOwner, Observer { resource ->
            val owned = userSessionManager.user?.content.orEmpty()
                .filter { it.contentType == StoreItem.StoreItemType.PORTRAIT }
                .map { it.contentId }
            // Each characters entry is flattened through its map values into one list. A portrait
            // with price 0 or below is always listed; one with price 5 is listed only when its
            // contentId is among the owned ids.
            adapter.portraits = resource.data?.storeData?.characters.orEmpty()
                .flatMap { group -> group.values.flatten() }
                .filter { it.type == StoreItem.StoreItemType.PORTRAIT && (it.price <= 0f || it.contentId in owned) }
        })
    }

    override fun onClick(v: View?) {
        // Clicks from views without a StoreItem tag are ignored.
        val storeItem = v?.getTag(R.id.store_item) as? StoreItem ?: return
        // The result is sent before dismiss, and only from here, so a cancelled dialog reports
        // nothing.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
            Intent().putExtra("com.selnera.core.intent.extra.PORTRAIT_STORE_ITEM", storeItem))
        dismiss()
    }

    private inner class PortraitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var portraits: List<StoreItem> = emptyList()
            set(value) {
                field = value
                // Every replacement redraws the whole grid.
                notifyDataSetChanged()
            }

        override fun getItemCount() = portraits.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_portrait_item, parent, false)
            // All item views share the fragment as click listener; the tag set in onBindViewHolder
            // tells them apart.
            view.setOnClickListener(this@SelectPortraitDialogFragment)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val storeItem = portraits[position]
            // The tag is reset on each bind because holders are reused for other positions.
            holder.itemView.setTag(R.id.store_item, storeItem)
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = storeItem.title
            // The file is decoded on the main thread at full size; a missing or undecodable file
            // gives null, which leaves the image empty.
            holder.itemView.findViewById<AppCompatImageView>(R.id.image).setImageBitmap(BitmapFactory.decodeFile(
                "${holder.itemView.context.getStorefrontDir()}/${storeItem.title}_portrait.png"))
        }
    }

    companion object {
        fun newInstance() = SelectPortraitDialogFragment()
    }
}
