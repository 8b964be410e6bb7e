/*
 * Declares the library's four bundled font files as FontResource accessors on Res.font. Each
 * accessor is built lazily on first use and then reused.
 */
package global.deveng.deveng_core.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This path prefix is shared by every item below.
 */
private const val MD: String = "composeResources/global.deveng.deveng_core.generated.resources/"

/**
 * The empty qualifier set makes this the only variant for every configuration. The -1, -1 pair, in
 * place of the byte offset and length the string items give, points at the whole file.
 */
internal val Res.font.urbanistbold: FontResource by lazy { FontResource(
  id = "font:urbanistbold",
  items = setOf(
    ResourceItem(setOf(), "${MD}font/urbanistbold.ttf", -1, -1),
  )
) }

internal val Res.font.urbanistmedium: FontResource by lazy { FontResource(
  id = "font:urbanistmedium",
  items = setOf(
    ResourceItem(setOf(), "${MD}font/urbanistmedium.ttf", -1, -1),
  )
) }

internal val Res.font.urbanistregular: FontResource by lazy { FontResource(
  id = "font:urbanistregular",
  items = setOf(
    ResourceItem(setOf(), "${MD}font/urbanistregular.ttf", -1, -1),
  )
) }

internal val Res.font.urbanistsemibold: FontResource by lazy { FontResource(
  id = "font:urbanistsemibold",
  items = setOf(
    ResourceItem(setOf(), "${MD}font/urbanistsemibold.ttf", -1, -1),
  )
) }
