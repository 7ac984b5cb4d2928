package app.movie.ui2

// Out of the build: the list variant (kind 0) of NavContentLambda, which nothing constructs; its
// header and row contents (DetailHeaderItem, PagedItemContent) exist nowhere. Kept as it was.

/*
    /**
     * Builds the list variant (kind 0). The eight extra callbacks and the second MenuSlot go into
     * the Any-typed slots, which invoke casts back in the same order.
     */
    constructor(itemSource: LazyPagingItems<*>, blogDetail: BlogDetail, callback1: (String) -> Unit, callback12: (String) -> Unit, callback13: (String) -> Unit, callback14: (String) -> Unit, callback15: (String) -> Unit, callback16: Function1<*, *>, callback17: Function1<*, *>, callback18: Function1<*, *>, menuSlot: Function3<Any?, Any?, Any?, Unit>, callback19: Function1<*, *>, callback110: Function1<*, *>, menuSlot2: Function3<*, *, *, *>) {
        this.kind = 0
        this.firstArg = itemSource
        this.secondArg = blogDetail
        this.firstAction = callback1
        this.secondAction = callback12
        this.thirdAction = callback13
        this.fourthAction = callback14
        this.fifthAction = callback15
        this.thirdArg = callback16
        this.fourthArg = callback17
        this.fifthArg = callback18
        this.slot = menuSlot
        this.sixthArg = callback19
        this.seventhArg = callback110
        this.eighthArg = menuSlot2
    }


    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val itemSource = firstArg as LazyPagingItems<*>
                val blogDetail = secondArg as BlogDetail
                val callback16 = thirdArg as Function1<*, *>
                val callback17 = fourthArg as Function1<*, *>
                val callback18 = fifthArg as Function1<*, *>
                val callback19 = sixthArg as Function1<*, *>
                val callback110 = seventhArg as Function1<*, *>
                val menuSlot2 = eighthArg as Function3<*, *, *, *>
                val itemScopeBuilder = obj as LazyListScope
                // The header is added before the paged items, so it always sits at position 0 and
                // the paged rows follow it.
                val headerItem = DetailHeaderItem(blogDetail, firstAction, secondAction, thirdAction, fourthAction, fifthAction, callback16, callback17, callback18, itemSource, slot)
                itemScopeBuilder.item(content = composableLambdaInstance(-2069256594, true, headerItem))
                // The count is read when invoke runs. Rows added later by itemSource only appear
                // once this block runs again.
                val itemCount = itemSource.itemCount
                val key = itemSource.itemKey(ConfigLambda(8))
                // Each paged row gets the same callbacks and menuSlot2. Only the row index differs
                // between rows.
                val pagedItem = PagedItemContent(itemSource, callback19, callback110, menuSlot2, 0)
                itemScopeBuilder.items(itemCount, key, itemContent = composableLambdaInstance(486539973, true, pagedItem))
            }
        }
    }
*/
