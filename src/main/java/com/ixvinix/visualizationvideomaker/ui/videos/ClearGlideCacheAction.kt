/*
 * A no-argument callback that clears Glide's in-memory image cache using the fragment's app
 * context.
 */
package com.ixvinix.visualizationvideomaker.ui.videos

class ClearGlideCacheAction(
    private val fragment: VideoLibraryFragment
) : () -> Unit {
    override fun invoke() {
        com.bumptech.glide.Glide.get(fragment.vm.pl.context).clearMemory()
    }
}
