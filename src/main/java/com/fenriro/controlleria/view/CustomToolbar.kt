/*
 * Inflates a toolbar layout into this FrameLayout and lets callers set the toolbar up through one
 * shared view binding. with() sets the title, optional subtitle, back button and right action in
 * one pass. The update methods and hideButtonBack then change single parts, and each visibility
 * they set stays until another call changes it.
 */
package com.fenriro.controlleria.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.fenriro.controlleria.databinding.LayoutToolbarBinding
import com.fenriro.controlleria.extensions.gone
import com.fenriro.controlleria.extensions.visible

class CustomToolbar(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    private val binding = LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun with(
        title: String,
        subtitle: String? = null,
        onBackAction: (() -> Unit)? = null,
        rightButtonRes: Int? = null,
        rightButtonAction: (() -> Unit)? = null
    ) {

        // With no back action the back button is hidden; passing an action only sets its listener
        // and never calls visible().
        onBackAction?.let { action ->
            binding.back.setOnClickListener { action.invoke() }
        } ?: binding.back.gone()

        binding.toolbarTitle.text = title

        subtitle?.let {
            binding.toolbarSubTitleText.text = it
            binding.toolbarSubTitle.visible()
        } ?: binding.toolbarSubTitle.gone()

        // The right button is shown only when both the icon and the action are given; otherwise it
        // keeps its current state.
        if (rightButtonRes != null && rightButtonAction != null) {
            binding.rightAction.run {
                visible()
                setIconResource(rightButtonRes)
                setOnClickListener { rightButtonAction.invoke() }
            }
        }

    }

    fun updateSubtitle(text: String) {
        binding.toolbarSubTitle.visible()
        binding.toolbarSubTitleText.text = text
    }

    /**
     * Shows the button and swaps its icon, keeping any listener set earlier by with().
     */
    fun updateRightButtonRes(@DrawableRes rightButtonRes: Int) {
        binding.rightAction.run {
            visible()
            setIconResource(rightButtonRes)
        }
    }

    fun hideButtonBack() {
        binding.back.gone()
    }
}
