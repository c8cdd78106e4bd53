package com.galrelor.wolmobile2.models

/** A width and a height in pixels (the window size that getWindowDimension reads). */
data class Dimension(val width: Int, val height: Int)
