/*
 * A NumberPicker subclass that layouts can inflate; it adds no behavior.
 */
package com.drabedex.master.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class IntervalNumberPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs)
