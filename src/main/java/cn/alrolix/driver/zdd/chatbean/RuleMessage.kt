/*
 * Keeps RuleMessageItem entries in an ArrayList subclass whose overrides each just call the
 * superclass, so it behaves as a plain ArrayList.
 */
package cn.alrolix.driver.zdd.chatbean

import java.util.ArrayList

class RuleMessage: ArrayList<RuleMessageItem>() {
    override val size: Int
        get() = super.size

    override fun contains(element: RuleMessageItem) = super.contains(element)

    override fun indexOf(element: RuleMessageItem) = super.indexOf(element)

    override fun lastIndexOf(element: RuleMessageItem) = super.lastIndexOf(element)

    /**
     * Removes only the first item equal to the given one, compared by data-class equality on both
     * fields.
     */
    override fun remove(element: RuleMessageItem) = super.remove(element)

    override fun removeAt(index: Int) = super.removeAt(index)

}
