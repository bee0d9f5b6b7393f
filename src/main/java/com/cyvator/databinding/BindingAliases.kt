package com.cyvator.databinding

/**
 * The home promo card layout is bound by OfferCardBinding, which other holders name directly.
 */
typealias ItemHomePromoCardBinding = app.ui.binding2.OfferCardBinding
