package com.app.hongxinglin.ui.model.entity;

/**
 * @desc 待讨论
 */
public class ToDiscussBean {
}
