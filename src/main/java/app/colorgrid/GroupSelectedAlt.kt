/*
 * Does the same as GroupSelected: sets loading, then shows the group's colors.
 */
package app.colorgrid

class GroupSelectedAlt(private val viewModel: ColorPickerViewModel) : (GroupItem) -> Unit {
    override fun invoke(group: GroupItem) {
        viewModel.isLoading.value = true
        viewModel.colors.value = viewModel.groupColors(group)
    }
}
