package fontpicker

import app.billing.TypeFaceData

/** A font family; [moreThanOne] when it has more faces than the one shown. */
class FontFamilyItem(
    val familyName: String,
    name: String,
    val suffix: String,
    val moreThanOne: Boolean,
    tfSpec: TypeFaceData,
    listener: FontItemClickListener
) : FontItem(name, moreThanOne, tfSpec, listener)
