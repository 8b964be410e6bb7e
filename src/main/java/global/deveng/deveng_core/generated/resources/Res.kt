package global.deveng.deveng_core.generated.resources

/** The resource accessors' root: each accessor file extends one of these. */
internal object Res {
    /**
     * These are empty markers. Accessors are extension properties on them, as in
     * Res.font.urbanistbold.
     */
    object drawable
    object string
    object font
}
