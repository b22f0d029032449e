package com.calverex.smart.family.main.view.adapter.role.cell

/** A note above the list. */
class TipTextBean : BastTextBean()
