package app.faq.tv

/** Links shown in the FAQ section: the full link and the short link highlighted in its text. */
data class FaqState(val longLink: String = "", val shortLink: String = "")
