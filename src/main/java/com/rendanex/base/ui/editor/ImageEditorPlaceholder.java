/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.rendanex.base.ui.editor;

class ImageEditorPlaceholder {
}
