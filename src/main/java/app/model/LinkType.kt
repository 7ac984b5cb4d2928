package app.model

/** The kind of a play link, with the value the backend's type_link carries. */
enum class LinkType(val value: String) {
    SubTitle("sub"),
    Dubbed("dub"),
    UnKnow("")
}
