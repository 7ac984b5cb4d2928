package app.blog.ui

/**
 * The blog list's category/sort choice; the constant's name is the label the dropdown shows and
 * [value] is sent as the list's `q`.
 */
enum class BlogOption(val value: String) {
    همه("latest"),
    اخبار("news"),
    نقد("review"),
    معرفی("lists"),
    مصاحبه("interview")
}
