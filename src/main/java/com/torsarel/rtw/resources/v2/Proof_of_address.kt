/*
 * Holds the proof-of-address category as one JSON text in a top-level string constant, with no
 * parsing, validation or logic of its own. The JSON has one category object whose documents array
 * lists each accepted document type. Each entry carries its own copy of the category identifier,
 * plus its form fields, advice text and photo instructions. Date fields bound the allowed date
 * with a pair of month offsets, and nationality fields limit the selectable nationalities to named
 * groups. Nothing here checks the JSON, so a malformed edit still compiles and only fails wherever
 * the text is parsed.
 */
package com.torsarel.rtw.resources.v2

/**
 * The value is a raw triple-quoted string, so the JSON's double quotes need no escaping, but a
 * dollar sign followed by a name or brace would become a Kotlin string template. Of the 21
 * entries, ten ISSUE_DATE fields use the month pair -3 to 0 with advice saying under 3 months old.
 * Four use -12 to 0 with 12-month advice. Three EXPIRY_DATE fields span 0 to 1200, which is 100
 * years. Three entries have an empty fields array and null formAdviceText, and only two carry
 * allowedNames.
 */
val proof_of_address = """{
  "categoryDescription": "Documents that provide proof of address in the UK.",
  "categoryIdentifier": "PROOF_OF_ADDRESS",
  "categoryName": "Proof of Address",
  "timeLimitedPermitTypes": [],
  "documents": [
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "BANK_ACCOUNT_OPENING_CONFIRMATION",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Bank or Building Society account opening confirmation",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "BANK_STATEMENT",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "deprecated": false,
      "documentName": "Bank or Building Society statement",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "allowedNames": [
        "Bank / Building Society Letter / Statement"
      ],
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "EEA",
            "CHANNEL_ISLANDS",
            "REPUBLIC_OF_IRELAND"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "BENEFITS_AGENCY_BOOK",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Benefits Agency Book",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "PASS_ACCREDITATION_LOGO",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Cards carrying the PASS accreditation logo",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "EXPIRY_DATE",
          "fieldTitle": "Expiry Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": 0,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Expiry Date",
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "CHANNEL_ISLANDS"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must still be valid.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "COUNCIL_TAX_STATEMENT",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Council Tax statement",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -12,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "CHANNEL_ISLANDS"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 12 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "CREDIT_CARD_STATEMENT",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Credit card statement",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "EEA",
            "REPUBLIC_OF_IRELAND"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "DRIVING_LICENSE",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Driving Licence (Photocard or Old Style)",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "allowedNames": [
        "Current DVLA Driving Licence",
        "Driving License Photocard",
        "Paper Driving Licence"
      ],
      "fields": [
        {
          "documentProperty": "EXPIRY_DATE",
          "fieldTitle": "Expiry Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": 0,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Expiry Date",
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "ISLE_OF_MAN",
            "CHANNEL_ISLANDS",
            "EEA",
            "REPUBLIC_OF_IRELAND"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Driving license must still be valid.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "EEA_ID_CARD",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "deprecated": false,
      "documentName": "EEA National ID card",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "fields": [
        {
          "documentProperty": "EXPIRY_DATE",
          "fieldTitle": "Expiry Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": 0,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Expiry Date",
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "CHANNEL_ISLANDS",
            "EEA",
            "REPUBLIC_OF_IRELAND"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "ID Card must still be valid.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "FINANCIAL_STATEMENT",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "deprecated": false,
      "documentName": "Financial statement",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -12,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 12 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "HM_FORCES_ID_CARD",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "HM Forces ID card",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "fields": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "deprecated": false,
      "formAdviceText": null,
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "LETTER_FROM_DOCTOR_DENTIST",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Letter from Doctor / Dentist",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "LETTER_FROM_GOV_DEPARTMENT",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Letter from Government Department",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "CHANNEL_ISLANDS"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "LETTER_FROM_HEAD_TEACHER",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Letter from head teacher or college principal",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "fields": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "deprecated": false,
      "formAdviceText": null,
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "MEDICAL_CARD",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "deprecated": false,
      "documentName": "Medical Card",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "MORTGAGE_STATEMENT",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Mortgage statement",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -12,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "EEA",
            "REPUBLIC_OF_IRELAND"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 12 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "P45_P60",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "P45 or P60 statement",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -12,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK",
            "CHANNEL_ISLANDS"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 12 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "SOLICITOR_LEGAL_LETTER",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Solicitor / Legal Letter",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "LETTER_FROM_LEGAL_BODY",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Typed Letter from a Legal Registered Body",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "UK_FIREARMS_LICENCE",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "UK Firearms licence",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "availableGroups": [
            "UK",
            "CHANNEL_ISLANDS",
            "ISLE_OF_MAN"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": null,
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "UTILITY_BILL",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Utility bill",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "fields": [
        {
          "documentProperty": "ISSUE_DATE",
          "fieldTitle": "Document Date",
          "fieldType": "DATE",
          "inferiorTimeLimitMonths": -3,
          "requirementType": "MANDATORY",
          "placeholderText": "Enter Document Date",
          "superiorTimeLimitMonths": 0,
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "availableGroups": [
            "UK"
          ],
          "documentProperty": "NATIONALITY",
          "fieldTitle": "Nationality",
          "fieldType": "NATIONALITY",
          "requirementType": "MANDATORY",
          "placeholderText": "Select nationality",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "formAdviceText": "Document must be less than 3 months old and not a mobile telephone bill.",
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the proof of address document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    },
    {
      "additionalQuestions": [],
      "allowedCheckStatus": "NOT_SUBMITTED",
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "documentIdentifier": "ADDITIONAL_DOCUMENT",
      "categoryIdentifier": "PROOF_OF_ADDRESS",
      "documentName": "Additional Document",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "fields": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "deprecated": false,
      "formAdviceText": null,
      "inputActions": [],
      "photoInstructions": [
        "Take a photo of the additional document."
      ],
      "photoBehaviour": "PHOTOS_REQUIRED",
      "requiredDocuments": [],
      "residencyRequirements": [],
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "containsFace": false
    }
  ]
}"""
