/*
 * Sets loading, then swaps the color list for the tapped group's colors.
 */
package app.colorgrid

class GroupSelected(private val viewModel: ColorPickerViewModel) : (GroupItem) -> Unit {
    override fun invoke(group: GroupItem) {
        viewModel.isLoading.value = true
        viewModel.colors.value = viewModel.groupColors(group)
    }
}
