/*
 * Holds one page view as both the root and the page view field.
 */
package app.taskey.android.databinding

import android.view.View

import screens.CustPagesView

class FragmentPagesDetailBinding(val root: View, val custPagesView: CustPagesView)
