package app.billing.prefs

/** Which MediaStore volumes a query covers. */
enum class QueryScope { INTERNAL_ONLY, EXTERNAL_ONLY, BOTH }
