/*
 * Declares each drawable of this shared resource set as a lazily built extension property on
 * Res.drawable, plus one function that gathers all of them into a map keyed by name. Every
 * property pairs a "drawable:"-prefixed id with a single file item under the MD directory, so
 * reading it yields a DrawableResource that Compose resource APIs can load. The only shared state
 * is the MD prefix and the lazy holders. Nothing is built until a property is first read or the
 * collect function walks through them all.
 */
package global.deveng.deveng_core.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Root folder of this module's packaged resources. It ends in a slash so each item path can append
 * "drawable/<name>.xml" directly. Changing it changes where every entry in this file is looked up.
 */
private const val MD: String = "composeResources/global.deveng.deveng_core.generated.resources/"

/**
 * Built once on first read and cached by the lazy delegate, so later reads return the same
 * DrawableResource instance. The id is "drawable:" plus the property name. The single item has an
 * empty qualifier set, which makes it the variant chosen for any locale, theme or density. This is
 * the only entry here without a ResourceContentHash annotation.
 */
internal val Res.drawable.back_icon: DrawableResource by lazy { DrawableResource(
  id = "drawable:back_icon",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/back_icon.xml", -1, -1),
  )
) }

/**
 * The annotation's number is not read anywhere in this file. This entry and every one after it
 * follow the same pattern: an id of "drawable:" plus the name, one unqualified item, and -1 for
 * offset and size.
 */
@ResourceContentHash(hash = 1028795838)
internal val Res.drawable.shared_ic_accept: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_accept",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_accept.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 1752090697)
internal val Res.drawable.shared_ic_angle_down: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_angle_down",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_angle_down.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 2034633711)
internal val Res.drawable.shared_ic_angle_right: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_angle_right",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_angle_right.xml", -1, -1),
  )
) }

/**
 * Worked path: MD plus "drawable/shared_ic_arrow_left.xml" gives
 * "composeResources/global.deveng.deveng_core.generated.resources/drawable/shared_ic_arrow_left.xml".
 * A file renamed on disk without changing this string fails only when the resource is loaded, not
 * when the property is read.
 */
@ResourceContentHash(hash = -587846964)
internal val Res.drawable.shared_ic_arrow_left: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_arrow_left",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_arrow_left.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -1170638517)
internal val Res.drawable.shared_ic_arrow_next: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_arrow_next",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_arrow_next.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 557790250)
internal val Res.drawable.shared_ic_bell: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_bell",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_bell.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -344489422)
internal val Res.drawable.shared_ic_calendar: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_calendar",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_calendar.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 698560948)
internal val Res.drawable.shared_ic_cameraswitch: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_cameraswitch",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_cameraswitch.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 293843783)
internal val Res.drawable.shared_ic_checked_circle: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_checked_circle",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_checked_circle.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -309600929)
internal val Res.drawable.shared_ic_checked_circle_bold: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_checked_circle_bold",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_checked_circle_bold.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 1707634488)
internal val Res.drawable.shared_ic_copy: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_copy",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_copy.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 761077650)
internal val Res.drawable.shared_ic_find: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_find",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_find.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -1338251191)
internal val Res.drawable.shared_ic_flash: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_flash",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_flash.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 639440192)
internal val Res.drawable.shared_ic_grid: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_grid",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_grid.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 1105694222)
internal val Res.drawable.shared_ic_group: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_group",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_group.xml", -1, -1),
  )
) }

/**
 * The two heart entries are spelled heart_unfilled and hearth_filled. The ids, file paths and map
 * keys repeat those exact spellings, so lookups by name must use them as written.
 */
@ResourceContentHash(hash = 1913822676)
internal val Res.drawable.shared_ic_heart_unfilled: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_heart_unfilled",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_heart_unfilled.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 522892743)
internal val Res.drawable.shared_ic_hearth_filled: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_hearth_filled",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_hearth_filled.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 472373892)
internal val Res.drawable.shared_ic_moon: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_moon",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_moon.xml", -1, -1),
  )
) }

/**
 * The password_invisible and password_visible pair, like the star and checked/unchecked pairs, are
 * separate resources with separate files. Swapping one for the other means choosing a different
 * property, not changing a qualifier.
 */
@ResourceContentHash(hash = 345062536)
internal val Res.drawable.shared_ic_password_invisible: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_password_invisible",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_password_invisible.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -332849174)
internal val Res.drawable.shared_ic_password_visible: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_password_visible",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_password_visible.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -399229011)
internal val Res.drawable.shared_ic_person: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_person",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_person.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -872572932)
internal val Res.drawable.shared_ic_photo_library: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_photo_library",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_photo_library.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 413740396)
internal val Res.drawable.shared_ic_profile: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_profile",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_profile.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 1107453929)
internal val Res.drawable.shared_ic_send: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_send",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_send.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -983408373)
internal val Res.drawable.shared_ic_slim_rectangle: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_slim_rectangle",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_slim_rectangle.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -2121365610)
internal val Res.drawable.shared_ic_star_filled: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_star_filled",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_star_filled.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = -542727515)
internal val Res.drawable.shared_ic_star_unfilled: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_star_unfilled",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_star_unfilled.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 987032721)
internal val Res.drawable.shared_ic_sun: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_sun",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_sun.xml", -1, -1),
  )
) }

@ResourceContentHash(hash = 1253667507)
internal val Res.drawable.shared_ic_unchecked_circle: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_ic_unchecked_circle",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_ic_unchecked_circle.xml", -1, -1),
  )
) }

/**
 * This is the last property. A drawable added to this file also needs a matching put in the
 * function below, or name-based lookups through the map will not find it.
 */
@ResourceContentHash(hash = 882208191)
internal val Res.drawable.shared_image_place_holder: DrawableResource by lazy { DrawableResource(
  id = "drawable:shared_image_place_holder",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/shared_image_place_holder.xml", -1, -1),
  )
) }

/**
 * Fills the caller's map with the drawables declared in this file, keyed by bare name without the
 * "drawable:" prefix the ids carry. Reading each property here runs its lazy initializer, so after
 * one call all 31 resources have been built. Callers must opt in to InternalResourceApi to use it.
 * It returns nothing and only adds or replaces entries, never removing what the map already held.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // put replaces any entry already stored under the same key. For example, a map holding
  // "back_icon" mapped to some other resource ends up holding Res.drawable.back_icon. Calling this
  // twice therefore leaves the same 31 entries. All keys written here are distinct, so none
  // overwrites another from this file.
  map.put("back_icon", Res.drawable.back_icon)
  map.put("shared_ic_accept", Res.drawable.shared_ic_accept)
  map.put("shared_ic_angle_down", Res.drawable.shared_ic_angle_down)
  map.put("shared_ic_angle_right", Res.drawable.shared_ic_angle_right)
  map.put("shared_ic_arrow_left", Res.drawable.shared_ic_arrow_left)
  map.put("shared_ic_arrow_next", Res.drawable.shared_ic_arrow_next)
  map.put("shared_ic_bell", Res.drawable.shared_ic_bell)
  map.put("shared_ic_calendar", Res.drawable.shared_ic_calendar)
  map.put("shared_ic_cameraswitch", Res.drawable.shared_ic_cameraswitch)
  map.put("shared_ic_checked_circle", Res.drawable.shared_ic_checked_circle)
  map.put("shared_ic_checked_circle_bold", Res.drawable.shared_ic_checked_circle_bold)
  map.put("shared_ic_copy", Res.drawable.shared_ic_copy)
  map.put("shared_ic_find", Res.drawable.shared_ic_find)
  map.put("shared_ic_flash", Res.drawable.shared_ic_flash)
  map.put("shared_ic_grid", Res.drawable.shared_ic_grid)
  map.put("shared_ic_group", Res.drawable.shared_ic_group)
  map.put("shared_ic_heart_unfilled", Res.drawable.shared_ic_heart_unfilled)
  map.put("shared_ic_hearth_filled", Res.drawable.shared_ic_hearth_filled)
  map.put("shared_ic_moon", Res.drawable.shared_ic_moon)
  map.put("shared_ic_password_invisible", Res.drawable.shared_ic_password_invisible)
  map.put("shared_ic_password_visible", Res.drawable.shared_ic_password_visible)
  map.put("shared_ic_person", Res.drawable.shared_ic_person)
  map.put("shared_ic_photo_library", Res.drawable.shared_ic_photo_library)
  map.put("shared_ic_profile", Res.drawable.shared_ic_profile)
  map.put("shared_ic_send", Res.drawable.shared_ic_send)
  map.put("shared_ic_slim_rectangle", Res.drawable.shared_ic_slim_rectangle)
  map.put("shared_ic_star_filled", Res.drawable.shared_ic_star_filled)
  map.put("shared_ic_star_unfilled", Res.drawable.shared_ic_star_unfilled)
  map.put("shared_ic_sun", Res.drawable.shared_ic_sun)
  map.put("shared_ic_unchecked_circle", Res.drawable.shared_ic_unchecked_circle)
  // Names are put in ascending alphabetical order, from back_icon to shared_image_place_holder. A
  // linked map keeps that as its iteration order, while a hash-ordered map does not.
  map.put("shared_image_place_holder", Res.drawable.shared_image_place_holder)
}
