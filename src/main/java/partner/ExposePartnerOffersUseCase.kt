package partner

/**
 * Exposes the partner (operator) offers, which HasRetrievablePartnerPurchasesUseCase is given. No caller in
 * the tree reads a member of it yet.
 */
interface ExposePartnerOffersUseCase
