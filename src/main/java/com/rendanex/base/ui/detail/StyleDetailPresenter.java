/*
 * Presenter contract for the style detail screen; it adds nothing beyond the generic Presenter
 * typed to StyleDetailView.
 */
package com.rendanex.base.ui.detail;

import com.rendanex.base.core.Presenter;

interface StyleDetailPresenter extends Presenter<StyleDetailView> {

}
