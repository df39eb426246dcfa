package popupmenu

/**
 * How the rows of a popup menu are chosen: plain items, one of a group, or several. Its ordinal is
 * the adapter's view type.
 */
enum class ChoiceType { Normal, Radio, Checkbox }
