package core.presentation.component.otpview

/** The number of cells of an [OtpView]. */
enum class OtpSize(val size: Int) {
    /**
     * The cell count is held in size, not the ordinal, which starts at 0.
     */
    FOUR(4),
    FIVE(5),
    SIX(6)
}
