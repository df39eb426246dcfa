package com.ixvinix.visualizationvideomaker.ui.videos

class ClearGlideCacheAction(
    private val fragment: VideoLibraryFragment
) : () -> Unit {
    override fun invoke() {
        // Clears the image loader's memory cache for this context.
        com.bumptech.glide.b_2.b(fragment.vm.pl.context).a()
    }
}
