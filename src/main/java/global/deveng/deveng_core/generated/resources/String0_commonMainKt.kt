/*
 * Declares the library's shared strings as lazily built StringResource accessors on Res.string.
 * Each accessor carries its key and a single unqualified item pointing into strings.commonMain.cvr
 * under the MD prefix.
 */
package global.deveng.deveng_core.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each string is one line of the .cvr file; the item gives that line's byte offset and length.
 */
private const val MD: String = "composeResources/global.deveng.deveng_core.generated.resources/"

/**
 * Worked example: char_count covers bytes 10 up to 40 (10 + 30), and shared_cancel starts at 41.
 * Every later entry likewise starts one byte past the previous end, for example 71 + 68 = 139 and
 * then 140.
 */
internal val Res.string.char_count: StringResource by lazy { StringResource(
  id = "string:char_count",
  key = "char_count",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 30),
  )
) }

/**
 * Changing a string's text changes its length and shifts the offset of every accessor after it, so
 * these numbers must move together with the file.
 */
internal val Res.string.shared_cancel: StringResource by lazy { StringResource(
  id = "string:shared_cancel",
  key = "shared_cancel",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41, 29),
  )
) }

internal val Res.string.shared_cont_desc_icon_password_invisible: StringResource by lazy { StringResource(
  id = "string:shared_cont_desc_icon_password_invisible",
  key = "shared_cont_desc_icon_password_invisible",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71, 68),
  )
) }

internal val Res.string.shared_cont_desc_icon_password_visible: StringResource by lazy { StringResource(
  id = "string:shared_cont_desc_icon_password_visible",
  key = "shared_cont_desc_icon_password_visible",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 140, 66),
  )
) }

internal val Res.string.shared_content_desc_icon_left: StringResource by lazy { StringResource(
  id = "string:shared_content_desc_icon_left",
  key = "shared_content_desc_icon_left",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 207, 49),
  )
) }

internal val Res.string.shared_content_description_angle_down: StringResource by lazy { StringResource(
  id = "string:shared_content_description_angle_down",
  key = "shared_content_description_angle_down",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 257, 57),
  )
) }

internal val Res.string.shared_content_dest_icon_star: StringResource by lazy { StringResource(
  id = "string:shared_content_dest_icon_star",
  key = "shared_content_dest_icon_star",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 315, 45),
  )
) }

internal val Res.string.shared_ok: StringResource by lazy { StringResource(
  id = "string:shared_ok",
  key = "shared_ok",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 361, 21),
  )
) }

/**
 * The last slice ends at 383 + 27 = 410, the highest byte any accessor here reads.
 */
internal val Res.string.shared_save: StringResource by lazy { StringResource(
  id = "string:shared_save",
  key = "shared_save",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 383, 27),
  )
) }
