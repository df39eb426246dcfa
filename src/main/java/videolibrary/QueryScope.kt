package videolibrary

import base.BaseFragment

/** The Hilt fragment base that the video library screen is written against. */
abstract class QueryScope : BaseFragment()
