/** Stand-in for Qiyu's ProductDetail: the product a consult is about (the app only passes null). */
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
