/*
 * Immutable template with amounts as BigDecimal; the DTO constructor throws if id, code, amount or
 * title is null.
 */
package ru.mibetec.model.insurance_templates.local

import insurance.InsuranceTemplateDto
import java.math.BigDecimal

/**
 * Информация о шаблоне страхования
 */
data class InsuranceTemplate(
  val templateId: Long,
  val templateCode: String,
  val amount: BigDecimal,
  val absoluteFeeAmount: BigDecimal?,
  val relativeFeePercent: Float?,
  val title: String
) {
  /**
   * Absent or unparsable fee values become null instead of failing.
   */
  constructor(dto: InsuranceTemplateDto) : this(
      dto.templateId!!,
      dto.templateCode!!,
      BigDecimal(dto.insuranceAmount!!),
      dto.absoluteInsuranceFeeAmount?.toBigDecimalOrNull(),
      dto.relativeInsuranceFeePercent?.toFloatOrNull(),
      dto.templateTitle!!
  )
}
