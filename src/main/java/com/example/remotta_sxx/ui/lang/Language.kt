/*
 * Pairs a language's display name with its flag drawable resource ID.
 */
package com.example.remotta_sxx.ui.lang

data class Language(val name: String, val flagResId: Int)
