package ui.tab

import app.tornado2.Template

/**
 * The tab item template: a block whose template factory makes this class is shown by the tab view
 * factory as a text line with its selector (a tab bar or none). Nothing in the tree registers a
 * factory for it; its class is what the tab view factory compares.
 */
interface TabItemView : Template
