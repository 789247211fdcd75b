/*
 * A fragment screen that shows one photo loaded from a URL. newInstance puts the URL into the
 * argument bundle. onCreate reads it into a field, and onResume loads it into the bound image
 * view. The base class supplies the tag, title and navigation icon.
 */
package com.zenberel.delivery.client.ui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.PhotoViewBinding
import com.zenberel.delivery.client.ui.BaseFragment
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.viewBinding

class PhotoViewFragment : BaseFragment() {
    companion object {
        private const val PHOTO_URL = "PHOTO_URL"

        /**
         * Use this instead of the constructor. Arguments survive fragment recreation, so the URL
         * is available again when the system restores the fragment.
         */
        fun newInstance(photoUrl: String): PhotoViewFragment {
            val fragment = PhotoViewFragment()
            val args = Bundle().apply {
                putString(PHOTO_URL, photoUrl)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var photoUrl: String? = null
    private val binding: PhotoViewBinding by viewBinding(PhotoViewBinding::inflate)

    override fun getFragmentTag(): String = "photo_view_fragment"

    override fun getNavigationIcon(): Int? = DrawableIds.navigationIcon
    override fun getTitle(): String? = resources.getString(StringResIds.photoViewTitle)

    /**
     * The binding's root, a LinearLayout, becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoUrl = arguments?.getString(PHOTO_URL)
    }

    override fun onResume() {
        super.onResume()
        // The load repeats on every resume and is skipped when no URL argument was supplied.
        photoUrl?.let {
            ImageLoader.with(context).load(it).into(binding.photoView)
        }
    }
}
