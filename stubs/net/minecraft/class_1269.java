// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public enum class_1269 {
	/** SUCCESS */
	field_5812,
	/** SUCCESS_SERVER */
	field_52422,
	/** PASS */
	field_5811,
	/** FAIL */
	field_5814,
	/** PASS_TO_DEFAULT_BLOCK_ACTION: the block's plain use runs next. */
	field_52423
}
