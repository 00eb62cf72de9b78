package app.tornado.list

/** A view holder that keeps its view's state somewhere before it is rebound or recycled. */
interface StatefulHolder {
    fun saveState()
}
