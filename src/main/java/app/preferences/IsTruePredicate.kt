/*
 * Tests a Setting for a value equal to true, so null or any other value gives false.
 */
package app.preferences

import settings.Setting

object IsTruePredicate : Function1<Setting, Boolean> {
    fun isTrue(setting: Setting): Boolean = setting.value == true

    override fun invoke(setting: Setting): Boolean = isTrue(setting)
}
