/*
 * Lets the user pick a photo from the gallery or camera, place stickers over it, rotate it and
 * share the composed result as a JPEG. On first creation it shows a source-choice dialog whose
 * answer comes back through onActivityResult, which launches a gallery pick or a camera capture,
 * or closes the screen. A camera capture goes to a temp file whose path is kept in
 * currentPhotoPath and saved across recreation. The sticker row is filled from the activity's
 * MainViewModel, and tapping an icon adds it to the StickerView only if the user owns it. Sharing
 * snapshots the photo frame into a bitmap, writes it to a file and offers it through a
 * FileProvider URI.
 */
package com.selnera.core.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnera.core.R
import com.selnera.core.getStorefrontDir
import com.selnera.core.databinding.FragmentStickersBinding
import com.selnera.core.model.Status
import com.selnera.core.model.StoreGroup
import com.selnera.core.model.StoreItem
import com.selnera.core.session.UserSessionManager
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.ui.main.UnlockDialogFragment
import com.selnera.core.util.BitmapUtils
import com.selnera.core.util.ImageUtils
import com.selnera.core.widget.SpaceItemDecoration
import com.selnera.core.widget.StickerView
import dagger.android.support.AndroidSupportInjection
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

/**
 * One onClick handles the toolbar buttons and every sticker icon, and the StickerView callbacks
 * keep the trash button enabled only while a sticker is selected.
 */
class StickersFragment: Fragment(), View.OnClickListener, StickerView.StickerViewListener {

    private lateinit var binding: FragmentStickersBinding
    /**
     * After recreation this is looked up again by tag rather than recreated, because the
     * FragmentManager restores the shown dialog itself.
     */
    private var photoOptionsDialogFragment: PhotoUploadOptionsDialogFragment? = null

    @Inject lateinit var userSessionManager: UserSessionManager
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance; it
     * must not be read before onAttach has injected viewModelFactory.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    private lateinit var adapter: StickersAdapter

    /**
     * Absolute path of the camera capture file, or empty when there is none; a gallery pick is
     * shown by URI only and never sets it, so after recreation only a camera photo is redrawn.
     */
    private var currentPhotoPath: String = ""

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; on recreation the restored dialog is reused, so a second one is
        // not stacked on top.
        if (savedInstanceState == null) {
            dispatchPhotoOptionsDialogFragment()
        }
        else {
            photoOptionsDialogFragment =
                requireFragmentManager().findFragmentByTag(PHOTO_OPTIONS_FRAGMENT_TAG) as? PhotoUploadOptionsDialogFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stickers, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener(this)

        val dividerSpace = requireContext().resources.getDimensionPixelSize(R.dimen.space_xl)
        val spaceDecoration = SpaceItemDecoration(dividerSpace, 0)

        binding.stickerView.listener = this
        binding.photoFrame.setOnClickListener(this)
        binding.shareBtn.setOnClickListener(this)
        binding.stickerRecycler.addItemDecoration(spaceDecoration)
        binding.stickerRecycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        adapter = StickersAdapter(userSessionManager, this)
        binding.stickerRecycler.adapter = adapter
        // Starts disabled because no sticker is selected yet; onSelected and onDeselected toggle
        // it afterwards.
        binding.trashBtn.isEnabled = false
        binding.trashBtn.setOnClickListener(this)
        binding.rotateBtn.setOnClickListener(this)

        // Bound to the view lifecycle so it stops with the view; only a SUCCESS result with
        // non-null characters replaces the groups, and every other status leaves the list as it
        // is.
        mainViewModel.contentResourceData.observe(viewLifecycleOwner, Observer { result ->
            when(result.status){
                Status.SUCCESS -> {
                    result.data?.storeData?.characters?.let {
                        adapter.groups = it
                    }
                }
                else -> {
                }
            }
        })

        // A blank restored path clears the image and disables rotation in setCurrentPhotoPath.
        currentPhotoPath = savedInstanceState?.getString(CURRENT_PHOTO_PATH) ?: ""
        setCurrentPhotoPath(currentPhotoPath)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_PHOTO_PATH, currentPhotoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when(requestCode) {
            REQUEST_CHOOSE_SOURCE -> {
                // result codes sent by the photo options dialog
                when(resultCode){
                    // These codes come from the dialog via its target fragment; any other result
                    // code is ignored.
                    PhotoUploadOptionsDialogFragment.RESULT_CANCEL -> close()
                    PhotoUploadOptionsDialogFragment.RESULT_GALLERY -> dispatchChooseImageIntent()
                    PhotoUploadOptionsDialogFragment.RESULT_CAMERA -> dispatchTakePictureIntent()
                }
            }
            REQUEST_CHOOSE_IMAGE -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        // A null result Intent or URI leaves the current photo unchanged.
                        data?.data?.let {
                            binding.photoImg.setImageURI(it)
                            binding.rotateBtn.isEnabled = true
                        }
                    }
                    // Backing out of the picker reopens the source dialog instead of leaving an
                    // empty screen.
                    Activity.RESULT_CANCELED -> {
                        dispatchPhotoOptionsDialogFragment()
                    }
                }
            }
            REQUEST_TAKE_PICTURE -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        // The camera wrote to the file whose path was stored before launch, so
                        // decoding that path shows the new photo.
                        setCurrentPhotoPath(currentPhotoPath)
                    }
                    Activity.RESULT_CANCELED -> {
                        dispatchPhotoOptionsDialogFragment()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        when(v){
            binding.closeBtn ->
                close()
            binding.trashBtn -> {
                binding.stickerView.removeSelectedSticker()
            }
            binding.rotateBtn -> {
                rotateImage()
            }
            binding.shareBtn -> {
                shareImage()
            }
            else -> if(v != null && v.id == R.id.sticker_icon){
                // A missing tag counts as not owned, so the unlock dialog is shown.
                val userOwns = v.getTag(R.id.user_owns) as Boolean?
                if(userOwns != true){
                    UnlockDialogFragment().show(requireFragmentManager(), UnlockDialogFragment.FRAGMENT_TAG)
                    return
                }
                // A null item tag, from a group with no sticker entry, adds nothing.
                v.getTag(R.id.store_item)?.let { item ->
                    item as StoreItem
                    binding.stickerView.addSticker(item.storeIcon)
                }
            }
        }
    }

    override fun onSelected(name: String) {
        binding.trashBtn.isEnabled = true
    }

    override fun onDeselected(name: String) {
        binding.trashBtn.isEnabled = false
    }

    private fun dispatchPhotoOptionsDialogFragment(){
        // A new dialog is built each time; the target fragment and request code route its result
        // into onActivityResult under REQUEST_CHOOSE_SOURCE.
        photoOptionsDialogFragment = PhotoUploadOptionsDialogFragment()
        photoOptionsDialogFragment?.let {
            it.setTargetFragment(this, REQUEST_CHOOSE_SOURCE)
            it.show(requireFragmentManager(), PHOTO_OPTIONS_FRAGMENT_TAG)
        }
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can handle the capture Intent nothing is launched and no message is shown.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
                // Recorded before launching so the result handler and onSaveInstanceState can find
                // the file.
                currentPhotoPath = photoFile.absolutePath
            } catch (ex: IOException) {
                // photoFile stays null and no capture is started
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.selnera.core.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PICTURE)
            }
        }
    }

    private fun dispatchChooseImageIntent(){
        val pickPhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickPhotoIntent, REQUEST_CHOOSE_IMAGE)
    }

    private fun close(){
        // Uses the back stack count of this fragment's FragmentManager to choose between popping
        // the navigation stack and finishing the activity.
        val backStackEntryCount = requireFragmentManager().backStackEntryCount
        if(backStackEntryCount != 0){
            Navigation.findNavController(requireActivity(), R.id.camera_nav_fragment).popBackStack()
        }
        else {
            requireActivity().finish()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Locale.US keeps the yyyyMMdd_HHmmss digits in ASCII whatever the device locale;
        // createTempFile adds a unique part between the prefix and .jpg.
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // If this returns null, createTempFile falls back to the default temporary directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_SELNERA_${time}_", ".jpg", storageDir).apply {
            deleteOnExit()
        }
    }

    private fun shareImage() {
        // Capture mode is switched on before the post so the StickerView can change how it draws
        // for the snapshot.
        binding.stickerView.captureMode = true
        // Posting defers the snapshot until the current click handling has returned to the main
        // thread.
        binding.frameGrp.post {
            val bgDrawable = binding.frameGrp.background
            binding.frameGrp.setBackgroundColor(Color.BLACK)
            binding.watermarkTxt.visibility = View.VISIBLE

            // viewToBitmap draws synchronously, so the black background and watermark appear in
            // the bitmap and are restored right after, before the screen redraws.
            val photoBitmap = viewToBitmap(binding.frameGrp)
            binding.watermarkTxt.visibility = View.INVISIBLE
            ViewCompat.setBackground(binding.frameGrp, bgDrawable)
            binding.stickerView.captureMode = false

            val bytes = ByteArrayOutputStream()
            // Compressed at full quality into memory first; the bytes reach the file only after
            // the content URI has been obtained.
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            try {
                val file = createImageFile()
                val fos = FileOutputStream(file)
                val fileUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.selnera.core.fileprovider",
                    file
                )
                // use closes the stream even if the write throws.
                fos.use { it.write(bytes.toByteArray()) }
                val shareIntent = ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("image/*")
                    .setStream(fileUri)
                    .setEmailTo(arrayOf<String>())
                    .intent
                // Lets the receiving app read the content URI without any other storage
                // permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.camera_share_image)))
            } catch (ex: IOException) {
                Toast.makeText(requireContext(), R.string.result_message_failed, Toast.LENGTH_LONG).show()
            }
        }

    }

    private fun viewToBitmap(view: View): Bitmap {
        // The view must already be laid out, because createBitmap throws IllegalArgumentException
        // for a zero width or height.
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    private fun setCurrentPhotoPath(path: String) {

        // Blank means no camera photo, so the image is cleared and rotation disabled.
        if(path.isBlank()){
            binding.photoImg.setImageDrawable(null)
            binding.rotateBtn.isEnabled = false
        }
        else {
            ImageUtils.getImageOrientation(path)
            val photoBitmap = BitmapUtils.saferDecodeFile(path)
            binding.photoImg.setImageBitmap(photoBitmap)
            binding.rotateBtn.isEnabled = true
        }

    }

    // rotates the displayed photo by 90 degrees
    private fun rotateImage(){
        if(binding.photoImg.drawable != null) {
            val drawable = binding.photoImg.drawable
            // Only bitmap drawables are rotated; any other drawable type leaves the image
            // unchanged.
            if(drawable is BitmapDrawable){
                val bitmap = drawable.bitmap
                val matrix = Matrix()
                matrix.postRotate(90f)
                // Rotating by 90 degrees swaps the sides, so a 4000x3000 bitmap becomes 3000x4000;
                // each press turns a further 90 degrees and four presses return to the start,
                // changing only the displayed image.
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                binding.photoImg.setImageBitmap(rotatedBitmap)
            }

        }
    }

    private class StickersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The view keeps a reference to its holder under the view_holder tag.
            itemView.setTag(R.id.view_holder, this)
        }

        val stickerImage: AppCompatImageView = itemView.findViewById(R.id.sticker_img)
    }

    private class StickersAdapter(
        private val userSessionManager: UserSessionManager,
        private val onClickListener: View.OnClickListener
    ) : RecyclerView.Adapter<StickersViewHolder>() {

        /**
         * Saturation 0 turns the icon grayscale; it marks stickers the user does not own.
         */
        private val bwColorFilter : ColorMatrixColorFilter

        init {
            val bwColorMatrix = ColorMatrix()
            bwColorMatrix.setSaturation(0f)
            bwColorFilter = ColorMatrixColorFilter(bwColorMatrix)
        }
        /**
         * The setter copies into the adapter's own list and redraws every row, since no per-item
         * diff is computed.
         */
        var groups = arrayListOf<StoreGroup>()
            set(value) {
                field.clear()
                field.addAll(value)
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickersViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.camera_sticker_item, parent, false).apply {
                    id = R.id.sticker_icon
                    setOnClickListener(onClickListener)
                }
            return StickersViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: StickersViewHolder, position: Int) {
            val group = groups[position]
            var item: StoreItem? = null
            // Takes the first STICKER-type item found, scanning the group's entries in map order
            // and each list from the front.
            for(i in group.entries){
                val found = i.value.firstOrNull { it.type == StoreItem.StoreItemType.STICKER }
                if(found != null){
                    item = found
                    break
                }
            }
            holder.itemView.setTag(R.id.store_item, item)
            if(item == null){
                holder.stickerImage.setImageDrawable(null)
                holder.itemView.setTag(R.id.user_owns, false)
            } else {
                val user = userSessionManager.user
                // Owned only when a user is signed in and holds sticker content whose name equals
                // this item's title.
                val userOwns = user != null && user.content.any { it.contentType == StoreItem.StoreItemType.STICKER && it.contentName == item.title }
                holder.itemView.setTag(R.id.user_owns, userOwns)
                // Icons are read from files in the storefront directory, named by storeIcon.
                val imagePath = "${holder.stickerImage.context.getStorefrontDir()}/${item.storeIcon}"
                val photoBitmap = BitmapUtils.saferDecodeFile(imagePath)

                setStickerBitmap(holder.stickerImage, photoBitmap)
                // Rows are recycled, so both branches set the filter and alpha explicitly to clear
                // any state left from the previous binding.
                if(userOwns) {
                    holder.stickerImage.clearColorFilter()
                    holder.stickerImage.alpha = 1f
                }
                else {
                    holder.stickerImage.colorFilter = bwColorFilter
                    holder.stickerImage.alpha = 0.6f
                }
            }
        }

        fun setStickerBitmap(imageView: AppCompatImageView, original: Bitmap) {
            val circleBitmap = BitmapFactory.decodeResource(imageView.context.resources, R.drawable.sticker_black_circle)

            // Fits the icon inside the circle while keeping its aspect ratio: a 200x200 circle and
            // a 400x100 icon give scales 0.5 and 2.0, so 0.5 is used and the icon becomes 200x50.
            val widthScale = circleBitmap.width.toFloat() / original.width.toFloat()
            val heightScale = circleBitmap.height.toFloat() / original.height.toFloat()
            val scale = min(widthScale, heightScale)

            val scaledBitmap = Bitmap.createScaledBitmap(original, (original.width * scale).toInt(), (original.height * scale).toInt(), true)

            val finalBitmap = Bitmap.createBitmap(
                circleBitmap.width,
                circleBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(finalBitmap)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_IN keeps the pixels already drawn only where the circle is opaque, which crops
            // the icon to the circle.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

            // Centres the scaled icon; in the example above it is drawn at x 0 and y 75.
            canvas.drawBitmap(
                scaledBitmap,
                (circleBitmap.width - scaledBitmap.width) / 2.0f,
                (circleBitmap.height - scaledBitmap.height) / 2.0f,
                null
            )

            // Drawn after the icon because DST_IN masks what is already on the canvas.
            canvas.drawBitmap(circleBitmap, 0f, 0f, paint)
            paint.xfermode = null

            imageView.setImageBitmap(finalBitmap)
        }
    }

    companion object {
        private const val PHOTO_OPTIONS_FRAGMENT_TAG = "com.selnera.core.PHOTO_OPTIONS"
        private const val CURRENT_PHOTO_PATH = "com.selnera.core.CURRENT_PHOTO_PATH"
        /**
         * Distinct request codes let onActivityResult tell the dialog, gallery and camera results
         * apart.
         */
        private const val REQUEST_CHOOSE_SOURCE = 0
        private const val REQUEST_CHOOSE_IMAGE = 1
        private const val REQUEST_TAKE_PICTURE = 2
    }
}
