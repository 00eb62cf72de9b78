/*
 * Email validation contract; it adds no members to those it inherits from ResultMapper.
 */
package app.account.emailvalidation;

import app.mapping.ResultMapper;

public interface EmailValidationContract extends ResultMapper {
}
