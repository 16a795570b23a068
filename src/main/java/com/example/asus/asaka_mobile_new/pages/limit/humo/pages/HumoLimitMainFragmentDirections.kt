/*
 * Builds a NavDirections for the go_to_set_limit action with no arguments; the private constructor
 * leaves only this factory.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.pages

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.asus.asaka_mobile_new.R

class HumoLimitMainFragmentDirections private constructor() {
    companion object {
        fun goToSetLimit(): NavDirections = ActionOnlyNavDirections(R.id.go_to_set_limit)
    }
}
