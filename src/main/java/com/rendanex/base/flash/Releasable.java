/*
 * Package-private contract for an object that can free what it holds through release().
 */
package com.rendanex.base.flash;

interface Releasable {
    void release();

}
