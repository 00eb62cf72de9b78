package app.ui.square
