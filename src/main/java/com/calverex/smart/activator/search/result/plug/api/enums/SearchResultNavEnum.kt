package com.calverex.smart.activator.search.result.plug.api.enums

/** The start page of the search result screen, by the "nav_type" its callers pass. */
enum class SearchResultNavEnum(val type: Int) {
    LOADING(1),
    LIST(2),
    FAILURE(3)
}
