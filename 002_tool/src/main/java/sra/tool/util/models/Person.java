package sra.tool.util.models;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This is mocked model class, one person of the "people" list of the test templates
 *
 */
public class Person {
	String name;
	Date birthDate;
	BigDecimal payment;
	BigDecimal bonus;

	public Person() {
	}

	public Person(String name, Date birthDate, BigDecimal payment, BigDecimal bonus) {
		this.name = name;
		this.birthDate = birthDate;
		this.payment = payment;
		this.bonus = bonus;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public BigDecimal getPayment() {
		return payment;
	}

	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}

	public BigDecimal getBonus() {
		return bonus;
	}

	public void setBonus(BigDecimal bonus) {
		this.bonus = bonus;
	}
}
