/*
 * Callback that casts the view model's context to App and passes it the cache entry to update.
 */
package app.drarovan

import com.ixvinix.visualizationvideomaker.App
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm

class AppCacheUpdater(
	val viewModel: DraroVanVm
) : () -> Unit {
	override fun invoke() {
		(viewModel.contextHolder.context as App).updateCache(viewModel.cacheEntry)
	}
}
