package app.origin

/**
 * Where the on-boarding flow sends the user once it hands over to the account screens.
 */
interface OnBoardingNavigator
