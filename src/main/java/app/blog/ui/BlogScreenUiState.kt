/*
 * Holds the blog lists, selected option and search text for the blog screen.
 */
package app.blog.ui

import app.collections.BlogList

data class BlogScreenUiState(val blogs: BlogList, val fixedBlog: BlogList, val selectedOption: BlogOption, val searchValue: String)
