/*
 * Pull-parses the open-source list into OssItem rows, one for each library start tag. The click
 * callbacks of each row start as no-ops.
 */
package oss

import org.xmlpull.v1.XmlPullParser

/**
 * One open-source library of assets/oss/oss.xml. Its license text is the asset file oss/assetPath.
 */
class OssItem(
    val name: String,
    val url: String,
    val license: String,
    val assetPath: String,
) {
    var onClick: () -> Unit = {}
    var onLicenseClick: () -> Unit = {}
}

/**
 * Reads the library entries of oss.xml:
 * `<oss><library name="..." url="..." license="..." file="..."/>...</oss>`.
 */
class OssParser {
    fun parse(parser: XmlPullParser): List<OssItem> {
        val items = ArrayList<OssItem>()
        // next() advances before the first check, so the START_DOCUMENT event is never examined.
        // Depth is not checked, so a library tag at any nesting level counts.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "library") {
                // A missing attribute becomes an empty string instead of null.
                items.add(
                    OssItem(
                        name = parser.getAttributeValue(null, "name") ?: "",
                        url = parser.getAttributeValue(null, "url") ?: "",
                        license = parser.getAttributeValue(null, "license") ?: "",
                        assetPath = parser.getAttributeValue(null, "file") ?: "",
                    )
                )
            }
        }
        // An input with no library tags gives an empty list.
        return items
    }
}
