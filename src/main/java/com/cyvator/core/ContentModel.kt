package com.cyvator.core

/**
 * A content screen's callbacks bound into layouts.
 */
interface ContentModel : DataChangeListener
